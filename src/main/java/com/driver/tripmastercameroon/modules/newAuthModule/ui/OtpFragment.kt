/*
 * Drives the one-time-code screen of the driver auth flow. It receives the expected code and
 * contact details through navigation arguments, keeps the current code in OtpViewModel, and checks
 * what the user types against it. Two countdown timers read start times saved in controller.pref,
 * so the 30-second resend window and the five-minute page lifetime carry on across pause and
 * resume. onResume restarts the timers and the SMS receiver, and onPause stops both. Resending
 * makes a fresh four-digit code and posts it by SMS or email through Retrofit. A matching code
 * leads, by args.from, to password reset, a profile update, or a validate/login request whose JSON
 * reply picks registration or sign-in before moving to the complete-profile screen.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.databinding.FragmentOtpBinding
import com.driver.tripmastercameroon.grepixutils.SmsBroadcastReceiver
import com.driver.tripmastercameroon.grepixutils.WebService
import com.driver.tripmastercameroon.model.Driver
import com.driver.tripmastercameroon.modules.newAuthModule.main.BaseNavigationActivity
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity
import com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository.OtpViewModel
import com.driver.tripmastercameroon.modules.phoneAuthModule.PhoneAuthActivity
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.MyClickableSpan
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.UtilsKt
import com.driver.tripmastercameroon.webservice.APIClient
import com.driver.tripmastercameroon.webservice.APIInterface
import com.google.android.gms.auth.api.phone.SmsRetriever

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.security.SecureRandom
import java.util.Calendar
import java.util.regex.Pattern

import kotlin.text.Charsets

/**
 * Support, progress, SMS consent, profile update and sign-in each act only when the host activity
 * is the specific type checked at that call, and otherwise do nothing.
 */
class OtpFragment : Fragment() {

    companion object {
        /**
         * Length of the resend window, and also the total that showCountDown subtracts elapsed
         * time from.
         */
        const val timeCountInMilliSeconds: Long = 30 * 1000
        /**
         * Longest time allowed on this page, measured from the page start time stored in
         * preferences; past it, the page timer pops the back stack.
         */
        const val TIME_TO_FILL_OTP: Long = 5 * 60 * 1000
    }

    private lateinit var controller: Controller
    lateinit var binding: FragmentOtpBinding

    /**
     * from selects the flow ("isVerifying", "login" or "forgotPassword") and using selects email
     * versus phone.
     */
    val args: OtpFragmentArgs by navArgs()
    private var countDownTimer: CountDownTimer? = null
    lateinit var viewModel: OtpViewModel
    /**
     * Set once in onCreate from args.using, ignoring case; it decides the channel for texts,
     * resends and navigation.
     */
    private var isUsingEmail = false
    /**
     * Stops validateAndSignIn from sending a second request while one is pending; the request
     * callback clears it.
     */
    private var isCalling = false
    /**
     * Created in onCreate but registered only in onResume and unregistered in onPause, so
     * broadcasts arrive only while the page is in the foreground.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    /**
     * Resends left. It starts at 2 and each resend tap lowers it by one. showResendOtpButton
     * offers the link while it is at least 1, so after two resends (2 -> 1 -> 0) the next expired
     * window shows the issue dialog instead.
     */
    private var otpCounter = 2
    private val tagStr = OtpFragment::class.simpleName!!
    private var otpPageTimer: CountDownTimer? = null

    /**
     * Kept so the dialog is never stacked twice and so the delayed auto-dismiss can tell whether
     * it is still open.
     */
    private var otpIssueDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = Controller.getInstance()
        isUsingEmail = args.using.equals("email", true)
        // Scoped to this fragment, so viewModel.otp survives view recreation such as rotation.
        viewModel = ViewModelProvider(this).get(OtpViewModel::class.java)
        registerBroadcastReceiver()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(tagStr, "onViewCreated: ")
        // Seeds the code from arguments only the first time; after a resend or rotation the view
        // model already holds the current code, which must not be reset to the original.
        if (viewModel.otp.isEmpty()) {
            viewModel.otp = args.otp
        }
        // Each flow needs its own arguments. If any is missing, or from is unknown, the page
        // leaves at once and nothing below runs, including the timers.
        when (args.from) {
            "isVerifying", "login" -> {
                if ((isUsingEmail && args.email == null)) {
                    findNavController().popBackStack()
                    return
                }
                if (!isUsingEmail && (args.cCode == null || args.isoCode == null || args.phone == null)) {
                    findNavController().popBackStack()
                    return
                }
            }

            "forgotPassword" -> {
                // Password reset also needs the driver, which is handed on to the reset screen.
                if (isUsingEmail && (args.email == null || args.driver == null)) {
                    findNavController().popBackStack()
                    return
                }
                if (!isUsingEmail && (args.cCode == null || args.isoCode == null || args.phone == null || args.driver == null)) {
                    findNavController().popBackStack()
                    return
                }
            }

            else -> {
                findNavController().popBackStack()
                return
            }
        }

        // For phone flows this holds country code plus number, despite its name; e.g. cCode "44"
        // and phone "7000000000" show as "+447000000000" after the format below.
        val email = if (isUsingEmail) args.email else args.cCode + args.phone

        val s = String.format(
            if (isUsingEmail) "%s %s" else "%s +%s",
            if (isUsingEmail) Localizer.getLocalizerString("k_s7_eml_sent_msg") else Localizer.getLocalizerString("k_s7_sms_sent_msg"),
            email
        )
        // Marks the address or number inside the sentence with a span that cannot be clicked, in
        // the hint colour.
        Utils.customTextView(
            binding.tvPageSubHeader, s, email, object : MyClickableSpan(false, false, resources.getColor(R.color.hint_color)) {})
        val tvResendOtp = binding.tvResendOtp
        val s1 = String.format("%s %s", Localizer.getLocalizerString("k_s7_sms_did_sent"), Localizer.getLocalizerString("k_7_s12_resend_code"))

        // Only the resend phrase is clickable, and it calls onResendCodeButtonTap only while the
        // span reports isClickable.
        UtilsKt.customTextView(tvResendOtp, s1, Localizer.getLocalizerString("k_7_s12_resend_code"),
            object : MyClickableSpan(true, false, resources.getColor(R.color.theme)) {
                override fun onClick(widget: View) {
                    if (isClickable) {
                        onResendCodeButtonTap()
                    }
                }
            })
        binding.tvPageHeader.text = Localizer.getLocalizerString(if (isUsingEmail) "k_s7_vfy_eml_adrs" else "k_s7_vfy_phone")
        binding.btnContinue.text = Localizer.getLocalizerString("k_s7_verfy")
        binding.tvSmsIssue.text = Localizer.getLocalizerString("k_2_s12_sms_contct")
        binding.tvContactUs.text = Localizer.getLocalizerString("k_11_s4_a1_contact_us")

        // Passes the tap to the host's support handler; any other host type ignores it.
        binding.tvContactUs.setOnClickListener {
            val activity = activity
            if (activity is PhoneAuthActivity) {
                activity.onSupportButtonClicked()
            } else if (activity is MainActivity) {
                activity.onSupportButtonClicked()
            }
        }
        binding.ivBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.otpView.setText("")
        binding.tvResendOtp.setOnClickListener { }
        binding.btnContinue.setOnClickListener { validateOtp() }

        // Stores the page start time before starting the timer, because each tick measures elapsed
        // time from this stored value.
        controller.pref.setOtpPageStartTime(Calendar.getInstance().timeInMillis)
        startOTPPageTimer()

        // Same order for the resend window: a start time left from an earlier visit would end the
        // window on the first tick.
        controller.pref.setOtpStartTime(Calendar.getInstance().timeInMillis)
        startCountDownTimer()

        // When the server constant otp_off is "1" or the test flag is "1", the expected code is
        // typed into the field after one second.
        if (controller.getConstantsValueForKey("otp_off").equals("1", true) || args.isTest == "1") {
            lifecycleScope.launch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    binding.otpView.setText(viewModel.otp)
                }
            }
        }

        // Listens for an incoming SMS through the user-consent API; the result comes back through
        // smsBroadcastReceiver.
        startSmsUserConsent()
    }

    /**
     * nextInt(9000) yields 0..8999, so the code always falls in 1000..9999, four digits, which
     * matches the pattern in getOtpFromMessage.
     */
    private fun generateOtp(): String {
        return ((1000 + SecureRandom().nextInt(9000)).toString())
    }

    /**
     * Replaces the expected code first, so a code sent earlier no longer validates. A message goes
     * out only when otp_off equals "0"; any other value auto-fills the new code. The resend window
     * then restarts from a freshly stored start time.
     */
    fun onResendCodeButtonTap() {
        viewModel.otp = generateOtp()
        val message = otpMessage(viewModel.otp)
        otpCounter--
        if (controller.getConstantsValueForKey("otp_off").equals("0", true)) {
            if (isUsingEmail) {
                sendEmailOtp(message)
            } else {
                sendOtp(message)
            }
        } else {
            lifecycleScope.launch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    binding.otpView.setText(viewModel.otp)
                }
            }
        }
        controller.pref.setOtpStartTime(Calendar.getInstance().timeInMillis)
        startCountDownTimer()
    }

    /**
     * Does nothing once the fragment is detached. Utils.getUSNumberWithZero normalises the typed
     * text before it is compared, and a null result gets the invalid-code toast.
     */
    private fun validateOtp() {
        if (activity == null) {
            return
        }
        val usNumberWithZero = Utils.getUSNumberWithZero(binding.otpView.text.toString())
        var test = args.isTest
        if (Utils.isNullOrEmpty(test)) {
            test = "0"
        }
        if (usNumberWithZero == null || !usNumberWithZero.equals(viewModel.otp, true) && (!controller.getConstantsValueForKey("otp_off").equals("1", true) && !test.equals("1", true) || !usNumberWithZero.equals("9009", true))
        ) {
            Toast.makeText(controller, Localizer.getLocalizerString("k_r12_s6_invalid_otp"), Toast.LENGTH_SHORT).show()
            return
        }


        // Routes by flow. A from value outside these three does nothing here, and onViewCreated
        // has already left the page for such values.
        when (args.from) {
            "forgotPassword" -> {
                // No server call is made here; the driver argument goes straight to the reset
                // screen.
                val directions = OtpFragmentDirections.actionOtpFragmentToResetPasswordFragment(args.driver)
                findNavController().navigate(directions)
            }

            "isVerifying" -> {
                // Sends only the contact fields that are not null, so the update carries whichever
                // of phone, code, ISO code and email the flow supplied; it runs only under
                // MainActivity.
                val params: HashMap<String, String> = HashMap()
                args.phone.let {
                    if (it != null)
                        params["d_phone"] = it
                }
                args.cCode.let {
                    if (it != null)
                        params["c_code"] = it
                }

                args.isoCode.let {
                    if (it != null)
                        params["iso_code"] = it
                }
                args.email.let {
                    if (it != null)
                        params["d_email"] = it
                }

                val activity = activity
                if (activity is MainActivity) {
                    activity.updateProfile(params)
                }
            }

            "login" -> {
                // Reuses a validate response passed in from the previous screen instead of asking
                // the server again; without one, the request is made here.
                args.validateResponse.let {
                    if (!Utils.isNullOrEmpty(it)) {
                        processAfterValidateResponse(args.validateResponse)
                        return
                    } else {
                        validateAndSignIn()
                    }
                }
            }
        }

    }


    /**
     * Posts the SMS text to the server for country code plus phone; e carries the current GMT time
     * in milliseconds. The call runs async, and both callbacks hide the progress.
     */
    private fun sendOtp(message: String) {
        val param = HashMap<String, String>()
        param["e"] = UtilsKt.getCurrentGMTTimeInMills()
        param["msg"] = message
        param["ph"] = args.cCode + args.phone

        val compatibilityCall = APIClient.getClient().create(APIInterface::class.java).sendOtp(WebService.getBodyParams(param))
        showProgress()
        compatibilityCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideProgress()
                if (response.isSuccessful) {
                    Toast.makeText(activity, Localizer.getLocalizerString("k_9_s3_messege_sent_successfull"), Toast.LENGTH_SHORT).show()
                } else {
                    Log.e("responseError", "" + response.errorBody())
                    Toast.makeText(activity, Localizer.getLocalizerString("k_r9_s6_plz_try_again"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                Toast.makeText(activity, Localizer.getLocalizerString("k_10_s3_plz_try_again"), Toast.LENGTH_SHORT).show()
                hideProgress()
            }
        })
    }

    /**
     * Email twin of sendOtp. args.email is asserted non-null, which onViewCreated checks for email
     * flows before the resend link is set up.
     */
    private fun sendEmailOtp(message: String) {
        val param = HashMap<String, String>()
        param["e"] = UtilsKt.getCurrentGMTTimeInMills()
        param["msg"] = message
        param["email"] = args.email!!

        val compatibilityCall = APIClient.getClient().create(APIInterface::class.java).sendEmailOtp(WebService.getBodyParams(param))
        showProgress()
        compatibilityCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideProgress()
                if (response.isSuccessful) {
                    Toast.makeText(activity, Localizer.getLocalizerString("k_9_s3_otp_email_sent_successfull"), Toast.LENGTH_SHORT).show()
                } else {
                    Log.e("responseError", "" + response.errorBody())
                    Toast.makeText(activity, Localizer.getLocalizerString("k_r9_s6_plz_try_again"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                Toast.makeText(activity, Localizer.getLocalizerString("k_10_s3_plz_try_again"), Toast.LENGTH_SHORT).show()
                hideProgress()
            }
        })
    }

    /**
     * Picks one of four localized templates by flow (reset or not) and by channel, then fills it
     * with the code and the app name, in that order.
     */
    private fun otpMessage(otp: String): String {
        val localizerString =
            if (args.from.equals("forgotPassword", true))
                Localizer.getLocalizerString(if (isUsingEmail) "k_r25_s2_reset_otp_email_message" else "k_r25_s2_reset_otp_message")
            else Localizer.getLocalizerString(if (isUsingEmail) "k_r25_s2_otp_email_message" else "k_r25_s2_otp_message")
        return String.format(localizerString, otp, getString(R.string.app_name))
    }

    /**
     * The timers restart here but measure from stored start times, so returning after 10 seconds
     * resumes the resend window with about 20 seconds left rather than a full 30.
     */
    override fun onResume() {
        super.onResume()
        Log.d(tagStr, "onResume: ")
        UtilsKt.showKeyboard(activity, binding.otpView)
        startOTPPageTimer()
        startCountDownTimer()
        // Registered with SmsRetriever.SEND_PERMISSION, so only senders holding that permission
        // can deliver SMS_RETRIEVED; the unregister in onPause is its pair.
        activity?.let { ContextCompat.registerReceiver(it, smsBroadcastReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED) }
    }

    override fun onPause() {
        super.onPause()
        Log.d(tagStr, "onPause: ")
        // Stopping both timers keeps them from touching the binding or navigating while paused;
        // the stored start times keep elapsed time counting.
        stopCountDownTimer()
        stopOTPPageTimer()
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }


    /**
     * Passing null accepts a message from any sender; the method returns early when detached.
     */
    private fun startSmsUserConsent() {
        val activity = activity ?: return
        SmsRetriever.getClient(activity).also {
            //We can add sender phone number or leave it blank
            it.startSmsUserConsent(null).addOnSuccessListener {
                //The returned Task<Void> carries no result to read.
            }.addOnFailureListener {

            }
        }
    }


    /**
     * The consent intent is launched only through MainActivity's activityLauncher. On RESULT_OK
     * the message text is shown, the code is pulled into the field, and consent restarts so a
     * later SMS can be caught too.
     */
    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver?.smsBroadcastReceiverListener = object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                val activity1 = activity as? MainActivity
                activity1?.activityLauncher?.launch(intent) { result ->
                    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                        message?.let {
                            Toast.makeText(controller, it, Toast.LENGTH_LONG).show()
                            Log.d(tagStr, "received message")
                            getOtpFromMessage(message)
                            startSmsUserConsent()
                        }
                    }
                }
            }

            override fun onFailure() {}
        }
    }


    /**
     * The empty alternative in the group lets the pattern match the first run of four digits
     * anywhere; e.g. "Code 4821 for app" fills "4821". Nothing changes when the message has no
     * four-digit run.
     */
    private fun getOtpFromMessage(message: String) {
        val otpPattern = Pattern.compile("(|^)\\d{4}")
        val matcher = otpPattern.matcher(message)
        if (matcher.find()) {
            binding.otpView.setText(matcher.group(0))
        }
    }

    /**
     * Cancels any previous timer first so only one runs. It ticks every 500 ms and recomputes
     * elapsed time from the stored start time rather than using millisUntilFinished.
     */
    private fun startCountDownTimer() {
        stopCountDownTimer()
        try {
            showCountDown(timeCountInMilliSeconds)
        } catch (ignore: Exception) {
        }

        countDownTimer = object : CountDownTimer(timeCountInMilliSeconds, 500) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    val startTime = Calendar.getInstance()
                    startTime.timeInMillis = controller.pref.getOtpStartTime()
                    val endTime = Calendar.getInstance()
                    val milliSecondInterval = Utils.getDateIntervalMiliSecond(startTime.time, endTime.time)
                    // The window ends once more than 30 s have passed since the stored start; any
                    // exception while reading it ends the window too.
                    if (milliSecondInterval > timeCountInMilliSeconds) {
                        showResendOtpButton()
                        stopCountDownTimer()
                    } else {
                        showCountDown(milliSecondInterval)
                    }
                } catch (ignore: Exception) {
                    showResendOtpButton()
                    stopCountDownTimer()
                }

            }

            override fun onFinish() {
                showResendOtpButton()
                stopCountDownTimer()
            }
        }
        countDownTimer?.start()
    }


    /**
     * Ticks once a second. The back-stack pop happens only in onTick, when elapsed time since the
     * stored page start exceeds five minutes; onFinish only clears the timer.
     */
    private fun startOTPPageTimer() {
        stopOTPPageTimer()
        otpPageTimer = object : CountDownTimer(TIME_TO_FILL_OTP, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    val startTime = Calendar.getInstance()
                    startTime.timeInMillis = controller.pref.getOtpPageStartTime()
                    val endTime = Calendar.getInstance()
                    val milliSecondInterval = Utils.getDateIntervalMiliSecond(startTime.time, endTime.time)
                    if (milliSecondInterval > TIME_TO_FILL_OTP) {
                        stopOTPPageTimer()
                        findNavController().popBackStack()
                    }
                } catch (ignore: Exception) {
                    stopOTPPageTimer()
                }
            }

            override fun onFinish() {
                stopOTPPageTimer()
            }
        }
        otpPageTimer?.start()
    }

    private fun stopOTPPageTimer() {
        otpPageTimer?.cancel()
        otpPageTimer = null
    }

    /**
     * Both onTick and onFinish call this, so it can run twice in a row; showOtpIssueDialog's
     * isShowing check keeps a second dialog away.
     */
    private fun showResendOtpButton() {
        binding.tvResendTimer.visibility = View.GONE
        if (otpCounter >= 1) {
            binding.tvResendOtp.visibility = View.VISIBLE
        } else {
            showOtpIssueDialog()
        }
    }

    /**
     * The dialog cannot be cancelled. The OK button and a three-second delayed runnable both
     * dismiss and pop. Each clears otpIssueDialog, and so does the dismiss listener, so whichever
     * runs second finds null and does not pop again.
     */
    private fun showOtpIssueDialog() {
        if (otpIssueDialog?.isShowing == true) return
        val activity = activity ?: return
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setMessage(Localizer.getLocalizerString("k_2_s12_isu_rtry"))
        builder.setPositiveButton(Localizer.getLocalizerString("k_18_s4_Ok")) { dialog, _ ->
            dialog.dismiss()
            otpIssueDialog = null
            findNavController().popBackStack()
        }
        builder.setOnDismissListener {
            otpIssueDialog = null
        }
        otpIssueDialog = builder.create()
        otpIssueDialog?.show()
        Handler(Looper.getMainLooper()).postDelayed({
            otpIssueDialog?.let {
                it.dismiss()
                otpIssueDialog = null
                findNavController().popBackStack()
            }
        }, 3000L)
    }

    private fun stopCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    /**
     * Shows time remaining, not elapsed: an interval of 12,500 ms gives (30,000 - 12,500) / 1000 =
     * 17 s, shown as "00:17", followed by the resends left. It also swaps the resend link for the
     * timer text.
     */
    private fun showCountDown(timeInterval: Long) {
        val t = ((timeCountInMilliSeconds - timeInterval) / 1000).toInt()
        val min = (t / 60)
        val sec = t - (min * 60)

        val minStr = StringBuilder()
        val secStr = StringBuilder()
        if (min < 10) {
            minStr.append('0').append(min)
        } else {
            minStr.append(min).append("")
        }

        if (sec < 10) {
            secStr.append('0').append(sec)
        } else {
            secStr.append(sec).append("")
        }

        binding.tvResendTimer.text =
            String.format("%s %s:%s \n(%d %s)", Localizer.getLocalizerString("k_s7_timer_msg"), minStr.toString(), secStr.toString(), otpCounter, Localizer.getLocalizerString("k_2_s12_atmp_reming"))
        binding.tvResendOtp.visibility = View.GONE
        binding.tvResendTimer.visibility = View.VISIBLE
    }

    /**
     * Sends only the phone, country code and email that are not null. If the request fails with no
     * error object, an internet-error toast appears; otherwise nothing is shown.
     */
    private fun validateAndSignIn() {
        if (isCalling) {
            return
        }
        val params: HashMap<String, String> = HashMap()
        args.phone.let {
            if (it != null)
                params["d_phone"] = it
        }
        args.cCode.let {
            if (it != null)
                params["c_code"] = it
        }
        args.email.let {
            if (it != null)
                params["d_email"] = it
        }

        isCalling = true
        showProgress()

        WebService.executeRequest(activity, params, "https://apps.driverservice.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?") { jsonResponse, isSuccess, error ->
            isCalling = false
            hideProgress()
            if (isSuccess) {
                processAfterValidateResponse(jsonResponse?.toString())
            } else {
                if (error == null) {
                    Toast.makeText(activity, Localizer.getLocalizerString("k_28_s2_internet_error"), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * A null response becomes the text "null", which JSONObject rejects; that and any other
     * exception thrown directly in this method are only logged.
     */
    private fun processAfterValidateResponse(response: String?) {
        try {
            val jsonObject = JSONObject(response.toString())
            val status = if (jsonObject.has("status")) jsonObject.getString("status") else ""

            val message = if (jsonObject.has("message")) jsonObject.getString("message") else Localizer.getLocalizerString(if (args.using.equals("email", true)) "k_r7_s4_check_ur_emailid" else "k_41_s2_phone_no_exist")

            // The registration path needs status "OK" (spaces trimmed, any case) and response
            // being the boolean true. Any other reply, including a JSON object under response,
            // goes to the sign-in branch.
            if (status?.trim(' ').equals("OK", true) && (jsonObject.has("response") && !jsonObject.isNull("response") && jsonObject["response"] is Boolean && jsonObject.getBoolean("response"))) {

                val res = if (jsonObject.has("response") && !jsonObject.isNull("response") && jsonObject["response"] is JSONObject) jsonObject.getJSONObject("response").toString() else ""
                Log.d(tagStr, "onUpdateDeviceTokenOnServer: " + (jsonObject.has("response") && !jsonObject.isNull("response") && jsonObject["response"] is Boolean && jsonObject.getBoolean("response")))

                // Only the login flow registers; in other flows this branch does nothing further.
                if (args.from == "login") {
                    val params: HashMap<String, String> = HashMap()
                    args.phone?.let {
                        params["d_phone"] = it
                    }
                    args.cCode.let {
                        if (it != null)
                            params["c_code"] = it
                    }

                    args.isoCode.let {
                        if (it != null)
                            params["iso_code"] = it
                    }
                    args.email?.let {
                        params["d_email"] = it
                    }

                    val activity = activity
                    if (activity is MainActivity) {
                        // Navigation to complete profile happens in the callback given to
                        // registerUser, after MainActivity has finished; navigation errors are
                        // logged and not rethrown.
                        activity.registerUser(params, {
                            try {
                                val phone = args.phone 
                                val email = args.email

                                val directions = OtpFragmentDirections.actionOtpFragmentToCompleteProfileFragment(args.cCode, args.isoCode, phone, email)
                                findNavController().navigate(directions)
                            } catch (ex: Exception) {
                                Log.e(tagStr, "processAfterValidateResponse: " + ex.message, ex)
                            }
                        })
                    }

                }

            } else {
                val params: HashMap<String, String> = HashMap()
                args.phone?.let {
                    params["d_phone"] = it
                }
                args.cCode?.let {
                    params["c_code"] = it
                }
                args.email?.let {
                    params["d_email"] = it
                }

                showProgress()

                // Email and phone flows use different login endpoints.
                val url = if (args.using.equals("email", true)) "https://apps.driverservice.example/webservices/1.1.4/index.php/driverapi/login?" else "https://apps.driverservice.example/webservices/1.1.4/index.php/driverapi/phlogin?"
                WebService.executeRequest(activity, params, url, false) { jsonResponse, isSuccess, error ->
                    hideProgress()
                    if (isSuccess) {
                        // If the reply does not parse into a Driver, nothing is shown and the user
                        // stays on the page.
                        val driverDetails = Driver.parseJsonAfterLogin(jsonResponse.toString())
                        if (driverDetails != null) {
                            val activity = activity as? MainActivity
                            activity?.afterSignIn(driverDetails, jsonResponse.toString()) {
                                val phone = args.phone
                                val email = args.email

                                val directions = OtpFragmentDirections.actionOtpFragmentToCompleteProfileFragment(args.cCode, args.isoCode, phone, email)
                                findNavController().navigate(directions)
                            }
                        }
                    } else {
                        if (error == null) {
                            Toast.makeText(activity, Localizer.getLocalizerString("k_8_s1_net_error"), Toast.LENGTH_LONG).show()
                        } else {
                            try {
                                // Reads the server's error text from the raw error body as UTF-8
                                // JSON; a body with no message field is only logged.
                                val jsonRes = error.networkResponse.data.toString(Charsets.UTF_8)
                                val jsonString = JSONObject(jsonRes)
                                val message = jsonString.getString("message")
                                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                }
            }

        } catch (ex: Exception) {
            Log.e(tagStr, "onUpdateDeviceTokenOnServer: " + ex.message, ex)
        }
    }


    /**
     * Public entry for a host to continue after registration. The phone branch leaves out the
     * email argument, so its declared default applies.
     */
    fun afterRegisterProcess() {
        val directions: NavDirections
        if (isUsingEmail) {
            directions = OtpFragmentDirections.actionOtpFragmentToCompleteProfileFragment(null, null, null, args.email)
        } else {
            directions = OtpFragmentDirections.actionOtpFragmentToCompleteProfileFragment(args.cCode, args.isoCode, args.phone)
        }
        findNavController().navigate(directions)
    }


    /**
     * Progress is shown only for BaseNavigationActivity hosts; with any other host, showProgress
     * and hideProgress do nothing.
     */
    private fun showProgress() {
        val activity = activity
        if (activity is BaseNavigationActivity) {
            activity.showProgress()
        }
    }

    private fun hideProgress() {
        val activity = activity
        if (activity is BaseNavigationActivity) {
            activity.hideProgress()
        }
    }


}
