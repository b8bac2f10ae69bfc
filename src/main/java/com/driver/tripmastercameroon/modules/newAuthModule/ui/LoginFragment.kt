/*
 * Runs the first login step for a driver. Depending on args.loginWith, it collects either an email
 * or a country code plus phone number, checks the value locally, then posts it to the server
 * through WebService.executeRequest. processAfterValidateResponse reads the JSON reply and picks
 * one route: send an OTP and then open the OTP screen, open the OTP screen directly, go to
 * CompleteProfileFragmentOTPDisabled, go to LoginStep2Fragment, or hand off to
 * processValidateResponseForLogin. Typed text, the chosen country code and its display text live
 * in AuthViewModel, and text watchers keep them in step with the fields. The isCalling flag blocks
 * a second request while one is pending.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.databinding.FragmentLoginBinding
import com.driver.tripmastercameroon.grepixutils.WebService
import com.driver.tripmastercameroon.model.CountryCode
import com.driver.tripmastercameroon.model.Driver
import com.driver.tripmastercameroon.modules.newAuthModule.adapters.CountryCodeAdapter
import com.driver.tripmastercameroon.modules.newAuthModule.main.BaseNavigationActivity
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity
import com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository.AuthViewModel
import com.driver.tripmastercameroon.modules.phoneAuthModule.PhoneAuthActivity
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.UtilsKt
import com.driver.tripmastercameroon.utils.showSnackBar
import com.driver.tripmastercameroon.webservice.APIClient
import com.driver.tripmastercameroon.webservice.APIInterface
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

class LoginFragment : Fragment() {

    /**
     * Log tag for the error and debug lines below, taken from the class's simple name.
     */
    private val tagStr: String = LoginFragment::class.java.simpleName

    /**
     * Obtained with ViewModelProvider(this) in onViewCreated, so it is scoped to this fragment and
     * its stored email, phone number and country selection outlive view recreation. Nothing may
     * read it before onViewCreated.
     */
    internal lateinit var viewModel: AuthViewModel
    private lateinit var binding: FragmentLoginBinding
    /**
     * Assigned only in the phone branch of onViewCreated and stays unset in email mode. Anything
     * that reads it, such as the non-null branch of setSelectedCountryCode, must therefore run
     * only when loginWith is not "email".
     */
    internal lateinit var spCountryCode: MaterialAutoCompleteTextView
    /**
     * Created with an empty list and filled later by the countryCodes observer; like spCountryCode
     * it exists only in phone mode.
     */
    private lateinit var countryCodeAdapter: CountryCodeAdapter

    /**
     * Assigned in onCreate, which runs before onViewCreated, so constant lookups and the Toast
     * context are ready when the view is built.
     */
    private lateinit var controller: Controller

    /**
     * Re-entry guard. It is set true just before a request starts and back to false in each
     * response or failure callback, so repeated taps on Continue are ignored while a call is
     * pending.
     */
    private var isCalling = false

    /**
     * loginWith chooses email mode when it equals "email" ignoring case, and phone mode for any
     * other value. isVerifying switches the visible controls, the response handling and the OTP
     * route arguments.
     */
    val args: LoginFragmentArgs by navArgs()

    /**
     * Only grabs the Controller singleton; view work waits for onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = Controller.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ): View {
        // Inflated without attaching to the container because the fragment manager adds the
        // returned root view itself.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        // Every label and hint here comes from a Localizer key at runtime, which overrides
        // whatever text the layout declares.
        binding.btnContinue1.text = Localizer.getLocalizerString("k_s10_contne")
        binding.tilMobileNo.hint = Localizer.getLocalizerString("k_2_s1_mobile_number_hint")
        binding.tilMobileNo.placeholderText =
            Localizer.getLocalizerString("k_r6_s2_enter_mob_no")
        binding.tilEmail.hint = Localizer.getLocalizerString("k_r8_s2_email")
        binding.tilEmail.placeholderText =
            Localizer.getLocalizerString("k_6_s3_email_address")

        binding.tvSmsIssue.visibility = View.VISIBLE
        binding.tvContactUs.visibility = View.VISIBLE
        binding.tvSmsIssue.text = Localizer.getLocalizerString("k_2_s12_sms_contct")
        binding.tvContactUs.text = Localizer.getLocalizerString("k_11_s4_a1_contact_us")

        // Support is delegated to whichever of the two host activity types is present; any other
        // host makes the tap do nothing.
        binding.tvContactUs.setOnClickListener {
            val newAct = activity
            if (newAct is PhoneAuthActivity) {
                newAct.onSupportButtonClicked()
            } else if (newAct is MainActivity) {
                newAct.onSupportButtonClicked()
            }
        }

        // In verification mode the support icon, the "or" divider and the password controls are
        // hidden. The block near the end of this method hides most of them again for every mode.
        if (args.isVerifying) {
            binding.ivContactUs.visibility = View.GONE
            binding.tvOr.visibility = View.INVISIBLE
            binding.btnContinueWithPassword.visibility = View.GONE
            binding.tvForgotPassword.visibility = View.GONE
            binding.tilPassword.visibility = View.GONE
        }

        /*Set Data According to Login with Email or Phone*/
        if (args.loginWith.equals("email", true)) {
            // Email mode: the country code and phone fields are removed, and the sub-header
            // formats the app name into the localized message.
            binding.tvPageHeader.text = Localizer.getLocalizerString("k_s6_ws_ur_email")
            binding.tvPageSubHeader.text = String.format(
                Localizer.getLocalizerString("k_s7_eml_msg"), getString(R.string.app_name))
            binding.tilCountryCode.visibility = View.GONE
            binding.tilMobileNo.visibility = View.GONE
            binding.tilEmail.visibility = View.VISIBLE
            binding.tilEmail.editText?.requestFocus()

            // Refills the field from the view model so a rebuilt view keeps what was typed. This
            // runs before the email watcher is attached, so it does not write back.
            binding.tilEmail.editText?.setText(viewModel.email)
        } else {
            binding.tvPageHeader.text = Localizer.getLocalizerString("k_s6_ws_ur_phone")
            binding.tvPageSubHeader.text = String.format(
                Localizer.getLocalizerString("k_s7_sms_msg"), getString(R.string.app_name))
            // Caps typing at max_phone_length, with "12" passed as the default argument. This is
            // the same upper bound validatePhone checks, so the field cannot hold a number longer
            // than the check allows.
            binding.tilMobileNo.editText?.filters = arrayOf(InputFilter.LengthFilter(controller.getConstantsValueForKeyEmpty("max_phone_length", "12").toInt()))
            binding.tilCountryCode.hint = Localizer.getLocalizerString("k_s10_cout_code")

            countryCodeAdapter =
                CountryCodeAdapter(
                    requireContext(),
                    R.layout.item_country_code, ArrayList()
                )
            spCountryCode =
                binding.tilCountryCode.editText as MaterialAutoCompleteTextView
            // Suggestions open after a single typed character.
            spCountryCode.threshold = 1
            spCountryCode.setAdapter(countryCodeAdapter)
            // A picked suggestion goes through setSelectedCountryCode, which stores it in the view
            // model and rewrites the field text as "CODESTR +code".
            spCountryCode.setOnItemClickListener { _, _, i, _ ->
                setSelectedCountryCode(
                    countryCodeAdapter.getItemObject(i)
                )
            }
            spCountryCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {

                }

                override fun onTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // setText calls from this watcher and from setSelectedCountryCode re-enter
                    // afterTextChanged, so each branch below must settle on a second pass.
                    val currentCountryCodeText = editable.toString()
                    // Editing a selected code clears the whole field
                    if (viewModel.countryCodeText != null && viewModel.countryCodeText!!.isNotEmpty() && currentCountryCodeText.isNotEmpty() && (viewModel.selectedCountryCode != null) && (viewModel.countryCodeText!!.length != currentCountryCodeText.length)) {
                        // Example: the stored text is "CM +237" (7 chars) and a backspace leaves
                        // "CM +23" (6). The lengths differ, so the stored text is dropped and the
                        // field is emptied. That setText re-enters this watcher with empty text,
                        // which reaches the empty branch and clears the selection.
                        viewModel.countryCodeText = null
                        spCountryCode.setText("", true)
                        return
                    }

                    // An empty field means no country is selected. The selection and icon are
                    // reset and the full suggestion list is shown again.
                    if (currentCountryCodeText.isEmpty()) {
                        setSelectedCountryCode(null)
                        lifecycleScope.launch {
                            spCountryCode.showDropDown()
                        }
                    } else {
                        // Free typing with no active selection is only remembered.
                        // viewModel.selectedCountryCode does not change until an item is picked.
                        viewModel.countryCodeText = currentCountryCodeText
                    }
                }
            })
            // Bound to viewLifecycleOwner, so the adapter stops receiving lists once this view is
            // destroyed. Each emission replaces the adapter's items.
            viewModel.countryCodes.observe(viewLifecycleOwner) { countryCodeList ->
                countryCodeAdapter.setItems(countryCodeList)
            }

            // Pre-selects a country from UtilsKt.setAutoDetectedCountry, called with "CM". If the
            // fragment has no activity, the result is null, and setSelectedCountryCode(null) just
            // resets the icon and clears the selection.
            lifecycleScope.launch {
                val detectedCountry = activity?.let { UtilsKt.setAutoDetectedCountry(it, "CM") }
                withContext(Dispatchers.Main) {
                    setSelectedCountryCode(detectedCountry)
                }
            }

            binding.tilMobileNo.editText?.requestFocus()
            // Restores the saved number after focus is requested. The mobile watcher is attached
            // further down, so this assignment is not echoed back into the view model.
            binding.tilMobileNo.editText?.setText(viewModel.phoneNumber)
        }

        binding.tilEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit is copied to the view model, which is the value restored at the email
                // field's setText when the view is rebuilt.
                viewModel.email = s.toString()
            }

        })

        binding.tilMobileNo.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the phone text into the view model. The validation path reads the field
                // directly, not this copy.
                viewModel.phoneNumber = s.toString()
            }

        })

        // Unlike tvContactUs, this icon only reacts when the host is MainActivity.
        binding.ivContactUs.setOnClickListener {
            (activity as? MainActivity)?.onSupportButtonClicked()
        }

        binding.ivBack.setOnClickListener {
            // Goes through the dispatcher, so any registered back callbacks run before the default
            // back action.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnContinue1.setOnClickListener {
            // The keyboard is hidden before validation so snackbars and the progress indicator are
            // not covered.
            UtilsKt.hideKeyboard(activity)
            if (args.loginWith.equals("email", true)) {
                validateEmailFromServer()
            } else {
                validatePhoneFromServer()
            }
        }

        /*Password login and alternate controls are hidden*/
        binding.btnContinueWithPassword.visibility = View.GONE
        // These controls are hidden whatever isVerifying is, which leaves btnContinue1 as the only
        // action button.
        binding.btnContinueWithOtp.visibility = View.GONE
        binding.tvForgotPassword.visibility = View.GONE
        binding.tvOr.visibility = View.GONE
        binding.tilPassword.visibility = View.GONE
        binding.tvEditPhone.visibility = View.GONE
        binding.tvEditEmail.visibility = View.GONE
        binding.btnContinue.visibility = View.GONE

        binding.btnContinue1.visibility = View.VISIBLE

        // Waits 250 ms, then opens the keyboard on whichever input the current mode shows.
        lifecycleScope.launch {
            delay(250L)
            UtilsKt.showKeyboard(activity, if (args.loginWith.equals("email", true)) binding.tilEmail.editText else binding.tilMobileNo.editText)
        }
    }

    /**
     * Waits 250 ms, then focuses the layout's EditText and opens the keyboard for it. This is the
     * same delay used at the end of onViewCreated.
     */
    private fun focusAndShowKeyboard(tilInput: TextInputLayout) {
        lifecycleScope.launch {
            delay(250L)
            tilInput.editText?.requestFocus()
            UtilsKt.showKeyboard(activity, tilInput.editText)
        }
    }

    /**
     * nextInt(9000) yields 0 to 8999 and adding 1000 shifts that to 1000 to 9999, so the code
     * always has four digits. A draw of 0 gives "1000" and a draw of 8999 gives "9999".
     */
    private fun generateOtp(): String = (SecureRandom().nextInt(9000) + 1000).toString()

    /**
     * Uses the platform email pattern. On a mismatch it shows the localized error, refocuses the
     * email field and returns false, which stops the server request.
     */
    private fun validateEmail(email: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.btnContinueWithPassword.showSnackBar(
                Localizer.getLocalizerString("k_14_s3_plz_enter_valid_email")
            )
            binding.tilEmail.editText?.requestFocus()
            return false
        }
        return true
    }

    /**
     * Checks run in order: a country must be selected, then the length must fall within the
     * configured bounds, then the whole string must be digits. The first failure shows its message
     * and returns false.
     */
    private fun validatePhone(mobileNo: String): Boolean {
        val pattern = Pattern.compile("\\d+")
        if (viewModel.selectedCountryCode == null) {
            binding.btnContinueWithPassword.showSnackBar(
                Localizer.getLocalizerString("k_10_s1_plz_sel_country_code")
            )
            return false
        }
        // With the defaults "8" and "12", "6123456" (7 digits) and "6123456789012" (13 digits)
        // both fail. "612345678" (9 digits) passes if it is all digits, because matches() requires
        // \d+ to cover the entire string.
        if (mobileNo.length < controller.getConstantsValueForKeyEmpty("min_phone_length", "8").toInt() ||
            mobileNo.length > controller.getConstantsValueForKeyEmpty("max_phone_length", "12").toInt() ||
            !pattern.matcher(mobileNo).matches()) {
            binding.btnContinueWithPassword.showSnackBar(
                Localizer.getLocalizerString("k_21_s2_plz_enter_valid_mobile_number")
            )
            binding.tilMobileNo.editText?.requestFocus()
            return false
        }
        return true
    }

    /**
     * The non-null branch writes spCountryCode, so this may only be called in phone mode. The null
     * branch touches only the view model and the icon.
     */
    fun setSelectedCountryCode(selectedCountryCode: CountryCode?) {
        if (selectedCountryCode != null) {
            viewModel.selectedCountryCode = selectedCountryCode
            // Example: codeStr "cm" and code "237" give "CM +237". This must be stored before the
            // setText below, because that setText re-enters the watcher. With equal lengths the
            // watcher only re-stores the text instead of clearing it.
            viewModel.countryCodeText = String.format(
                "%s +%s",
                selectedCountryCode.codeStr.uppercase(Locale.getDefault()),
                selectedCountryCode.code
            )
            // Passing false for filtering keeps the suggestion popup from reopening for the text
            // just written.
            spCountryCode.setText(viewModel.countryCodeText, false)
            spCountryCode.setSelection(spCountryCode.text.toString().length)
            spCountryCode.clearFocus()
            // The field's leading icon shows the chosen country's drawable. The null branch falls
            // back to the phone icon.
            binding.tilCountryCode.setStartIconDrawable(selectedCountryCode.iconResId)
        } else {
            viewModel.countryCodeText = null
            viewModel.selectedCountryCode = null
            binding.tilCountryCode.setStartIconDrawable(R.drawable.ic_phone)
        }
    }

    private fun validateEmailFromServer() {
        // Dropped silently while another request is pending.
        if (isCalling) return
        // Lowercased with the default locale before validation. The same text is recomputed in
        // processAfterValidateResponse so both use the same value.
        val email: String = binding.tilEmail.editText?.text.toString().lowercase(Locale.getDefault())
        if (validateEmail(email)) {
            val map = HashMap<String, String>()
            map["d_email"] = email

            // The flag is raised only after local validation passes, so a rejected email never
            // locks out later taps.
            isCalling = true
            showProgress()
            WebService.executeRequest(
                requireContext(),
                map,
                "https://api.rides.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?",
                false
            ) { response, success, _ ->
                isCalling = false
                hideProgress()
                // When success is false, only the progress indicator is hidden and the flag
                // cleared. No message is shown here.
                if (success) {
                    processAfterValidateResponse(response.toString())
                }
            }
        }
    }

    private fun validatePhoneFromServer() {
        if (isCalling) return
        // The raw field text passes through the two Utils helpers. processAfterValidateResponse
        // and processValidateResponseForLogin apply the same helpers to the same field, so the
        // forwarded number is built the same way as the one sent here.
        val mobileNo =
            Utils.removedFirstZeroMobileNumber(
                Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString())
            )

        if (validatePhone(mobileNo)) {
            val map = HashMap<String, String>()
            map["d_phone"] = mobileNo
            // validatePhone has already required a selection, so c_code is present whenever this
            // request is made.
            viewModel.selectedCountryCode?.let {
                map["c_code"] = it.code
            }

            isCalling = true
            showProgress()
            WebService.executeRequest(
                requireContext(),
                map,
                "https://api.rides.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?",
                false
            ) { response, success, _ ->
                isCalling = false
                hideProgress()
                if (success) {
                    processAfterValidateResponse(response.toString())
                }
            }
        }
    }

    /**
     * Reads the validation JSON and routes the user. The email and phone values are rebuilt from
     * the fields rather than passed in.
     */
    private fun processAfterValidateResponse(data: String) {
        val email: String = binding.tilEmail.editText?.text.toString().lowercase(Locale.getDefault())
        val mobileNo =
            Utils.removedFirstZeroMobileNumber(
                Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString())
            )

        try {
            val responseObj = JSONObject(data)
            // check for response status
            var status = ""
            // A missing status stays "" and is trimmed of spaces below, so it matches neither "OK"
            // nor "Error".
            if (responseObj.has("status")) {
                status = responseObj.getString("status")
            }

            // set data
            val message = if (responseObj.has("message")) {
                responseObj.getString("message")
            } else {
                Localizer.getLocalizerString(if (args.loginWith.equals("email", true)) "k_r7_s4_check_ur_emailid" else "k_41_s2_phone_no_exist")
            }

            status = status.trim(' ')
            // True only when "response" is a JSON boolean true. An object, string or null there
            // gives false.
            val isSuccess = responseObj.has("response") && !responseObj.isNull(
                "response"
            ) && responseObj["response"] is Boolean && responseObj.getBoolean("response")

            // Example: {"status":"OK","response":true} gives isTest "0" and isSuccess true.
            // {"status":"Error","response":{"is_test":"1"}} gives isTest "1" and isSuccess false.
            var isTest = if (responseObj.has("response") && responseObj["response"] is JSONObject) {
                responseObj.getJSONObject("response").optString("is_test", "0")
            } else {
                "0"
            }

            if (Utils.isNullOrEmpty(isTest)) isTest = "0"

            // A fresh code is generated on every reply, even on routes that do not use it.
            val otp = generateOtp()

            if (args.isVerifying){
                // During verification, an Error status with an object payload stops the flow with
                // the "email exist" toast and no navigation.
                if (status.equals("Error", true) && responseObj.has("response") && responseObj["response"] is JSONObject) {
                    hideProgress()
                    Toast.makeText(
                        controller,
                        Localizer.getLocalizerString("k_r37_s8_email_exist"),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // The OTP is sent first only when the otp_off constant equals "0" and the reply is
                // not a test. Otherwise the OTP screen opens at once, carrying the generated code.
                if (controller.getConstantsValueForKey("otp_off").equals("0", true) && isTest.equals("0", true)) {
                    sendOtpToNumberOrEmail(mobileNo, otp, email, isTest, data)
                } else {
                    navigateToOtpPage(mobileNo, email, isTest, otp, data)
                }
            }
            else {
                // A parsed driver with an empty first or last name takes the same OTP route as
                // verification.
                val driver = Driver.parseJsonAfterLogin(data)
                if (driver != null && (Utils.isNullOrEmpty(driver.d_fname) || Utils.isNullOrEmpty(driver.d_lname))) {
                    if (controller.getConstantsValueForKey("otp_off").equals("0", true) && isTest.equals("0", true)) {
                        sendOtpToNumberOrEmail(mobileNo, otp, email, isTest, data)
                    } else {
                        navigateToOtpPage(mobileNo, email, isTest, otp, data)
                    }
                }
                else if (status.equals("OK", ignoreCase = true) && isSuccess) {
                    // Reached only when status is "OK" and response is boolean true.
                    Log.d(tagStr, "driver doesn't exist: $isSuccess")
                    // This condition holds only when check("eotpld") is false and check("epwld")
                    // is true. In that case the user goes to profile completion without an OTP; in
                    // every other case the OTP route below runs.
                    if (!WebService.check("eotpld") && (WebService.check("eotpld") || WebService.check("epwld"))) {
                        // Only the identifier for the active mode is passed; the other mode's
                        // arguments are null.
                        val directions =
                            LoginFragmentDirections.actionLoginFragmentToCompleteProfileFragmentOTPDisabled(
                                if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.code,
                                if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.codeStr,
                                if (args.loginWith.equals("email", true)) null else mobileNo,
                                if (args.loginWith.equals("email", true)) email else null
                            )

                        findNavController().navigate(directions)
                    } else {
                        if (controller.getConstantsValueForKey("otp_off").equals("0", true) && isTest.equals("0", true)) {
                            sendOtpToNumberOrEmail(mobileNo, otp, email, isTest, data)
                        } else {
                            navigateToOtpPage(mobileNo, email, isTest, otp, data)
                        }
                    }
                } else if (WebService.check("epwld")) {
                    // Passes the raw reply on to LoginStep2Fragment so it can use the validation
                    // data without another request.
                    val directions =
                        LoginFragmentDirections.actionLoginFragmentToLoginStep2Fragment(
                            args.loginWith,
                            if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.code,
                            if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.codeStr,
                            if (args.loginWith.equals("email", true)) null else mobileNo,
                            if (args.loginWith.equals("email", true)) email else null,
                            data
                        )

                    findNavController().navigate(directions)

                } else {
                    // Every other reply is handed to processValidateResponseForLogin, which makes
                    // its own OTP decision.
                    processValidateResponseForLogin(data)
                }
            }
        } catch (e: Exception) {
            // Any JSON error, or any exception thrown by navigation inside the try, ends here. The
            // exception message is logged and shown as a toast.
            Log.e(tagStr, "onUpdateDeviceTokenOnServer: " + e.message, e)
            Toast.makeText(controller, e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends the OTP by email or SMS using Retrofit's asynchronous enqueue. The OTP screen opens
     * only after an HTTP success; a non-success reply or a network failure shows a retry toast and
     * stays here.
     */
    private fun sendOtpToNumberOrEmail(mobileNumber: String, otp: String, email: String, isTest: String, data: String){
        val countryCode = viewModel.selectedCountryCode?.code
        // Example: code "237" and number "612345678" give "237612345678". With no selection, the
        // Kotlin template inserts "null", but that value is used only in phone mode, where
        // validatePhone required a country.
        val formattedNumber = "$countryCode$mobileNumber"
        val message = otpMessage(otp)
        val map = HashMap<String, String>()
        val apii: APIInterface
        val call: Call<ResponseBody>
        // Every request carries the current GMT time under "e" and the localized message under
        // "msg"; only the recipient key differs by mode.
        map["e"] = UtilsKt.getCurrentGMTTimeInMills()
        map["msg"] = message
        apii = APIClient.getClient().create(APIInterface::class.java)

        if (args.loginWith.equals("email", true)) {
            //send email otp
            map["email"] = email

            call = apii.sendEmailOtp(WebService.getBodyParams(map))
        } else {
            //send sms otp
            map["ph"] = formattedNumber

            call = apii.sendOtp(WebService.getBodyParams(map))
        }
        showProgress()
        // The flag is raised again here because the validate callback already cleared it before
        // this call.
        isCalling = true
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideProgress()
                isCalling = false

                // An HTTP success confirms the send and opens the OTP screen with the same code
                // that was put into the message.
                if (response.isSuccessful) {
                    Toast.makeText(
                        controller, Localizer.getLocalizerString(
                            if (args.loginWith.equals("email", true)) "k_9_s3_otp_email_sent_successfull" else "k_9_s3_messege_sent_successfull"
                        ), Toast.LENGTH_SHORT
                    ).show()
                    navigateToOtpPage(mobileNumber, email, isTest, otp, data)
                } else {
                    Log.e("responseError", "" + response.errorBody())
                    Toast.makeText(
                        controller,
                        Localizer.getLocalizerString("k_r9_s6_plz_try_again"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // On a network failure the flag and progress are reset so the user can retry with
            // Continue.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                isCalling = false
                Toast.makeText(
                    controller, Localizer.getLocalizerString("k_r9_s6_plz_try_again"), Toast.LENGTH_SHORT
                ).show()
                hideProgress()
            }
        })
    }

    /**
     * Builds the route to the OTP screen. In email mode the three phone arguments are null; in
     * phone mode email is null. from becomes "isVerifying" or "login" to match args.isVerifying.
     */
    private fun navigateToOtpPage(mobileNumber: String, email: String, isTest: String, otp: String, data: String){
        val directions =
            LoginFragmentDirections.actionLoginFragmentToOtpFragment(
                if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.code,
                if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.codeStr,
                if (args.loginWith.equals("email", true)) null else mobileNumber,
                if (args.loginWith.equals("email", true)) email else null,
                from = if (args.isVerifying) "isVerifying" else "login",
                using = args.loginWith,
                otp = otp,
                validateResponse = data,
                isTest = isTest,
                isVerifying = args.isVerifying
            )

        // findNavController throws if the fragment is no longer attached to a NavHost.
        findNavController().navigate(directions)
    }

    /**
     * Reached only from the non-verifying branch of processAfterValidateResponse. It repeats the
     * send-then-navigate logic of sendOtpToNumberOrEmail inline, always with from = "login" and
     * without an isVerifying argument.
     */
    private fun processValidateResponseForLogin(data: String) {
        val email: String = binding.tilEmail.editText?.text.toString().lowercase(Locale.getDefault())
        val mobileNo =
            Utils.removedFirstZeroMobileNumber(
                Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString())
            )

        try {
            val responseObj = JSONObject(data)

            // Same is_test extraction as in processAfterValidateResponse. A non-object response or
            // an empty value gives "0".
            var isTest = if (responseObj.has("response") && responseObj["response"] is JSONObject) {
                responseObj.getJSONObject("response").optString("is_test", "0")
            } else {
                "0"
            }

            if (Utils.isNullOrEmpty(isTest)) isTest = "0"

            val countryCode = viewModel.selectedCountryCode?.code
            // Example: "237" plus "612345678" gives "237612345678"; this value is sent only in
            // phone mode.
            val formattedNumber = "$countryCode$mobileNo"
            val otp = generateOtp()

            /*Send Otp Directly After Validation*/

            if (controller.getConstantsValueForKey("otp_off").equals("0", true) && isTest.equals("0", true)) {
                // Same gate as elsewhere: the message is sent only when otp_off is "0" and the
                // reply is not a test account.
                val message = otpMessage(otp)
                val map = HashMap<String, String>()
                val apii: APIInterface
                val call: Call<ResponseBody>

                map["e"] = UtilsKt.getCurrentGMTTimeInMills()
                map["msg"] = message

                apii = APIClient.getClient().create(APIInterface::class.java)

                if (args.loginWith.equals("email", true)) {
                    //send email otp
                    map["email"] = email

                    call = apii.sendEmailOtp(WebService.getBodyParams(map))
                } else {
                    //send sms otp
                    map["ph"] = formattedNumber

                    call = apii.sendOtp(WebService.getBodyParams(map))
                }

                showProgress()
                isCalling = true
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>, response: Response<ResponseBody>
                    ) {
                        hideProgress()
                        isCalling = false

                        if (response.isSuccessful) {
                            Toast.makeText(
                                controller, Localizer.getLocalizerString(
                                    if (args.loginWith.equals("email", true)) "k_9_s3_otp_email_sent_successfull" else "k_9_s3_messege_sent_successfull"
                                ), Toast.LENGTH_SHORT
                            ).show()
                            // The OTP screen receives the generated code plus the raw validation
                            // reply, so it can check the entry and continue without asking the
                            // server again.
                            val directions =
                                LoginFragmentDirections.actionLoginFragmentToOtpFragment(
                                    if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.code,
                                    if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.codeStr,
                                    if (args.loginWith.equals("email", true)) null else mobileNo,
                                    if (args.loginWith.equals("email", true)) email else null,
                                    from = "login",
                                    using = args.loginWith,
                                    otp = otp,
                                    validateResponse = data,
                                    isTest = isTest
                                )

                            findNavController().navigate(directions)
                        } else {
                            Log.e("responseError", "" + response.errorBody())
                            Toast.makeText(
                                controller,
                                Localizer.getLocalizerString("k_r9_s6_plz_try_again"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        t.printStackTrace()
                        isCalling = false
                        Toast.makeText(
                            controller, Localizer.getLocalizerString("k_r9_s6_plz_try_again"), Toast.LENGTH_SHORT
                        ).show()
                        hideProgress()
                    }
                })
            } else {
                // With OTP sending off or a test reply, the screen opens immediately and the code
                // is passed along without being sent.
                val directions =
                    LoginFragmentDirections.actionLoginFragmentToOtpFragment(
                        if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.code,
                        if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.codeStr,
                        if (args.loginWith.equals("email", true)) null else mobileNo,
                        if (args.loginWith.equals("email", true)) email else null,
                        from = "login",
                        using = args.loginWith,
                        otp = otp,
                        validateResponse = data,
                        isTest = isTest
                    )

                findNavController().navigate(directions)
            }
        } catch (e: Exception) {
            Log.e(tagStr, "onUpdateDeviceTokenOnServer: " + e.message, e)
            Toast.makeText(controller, e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The localized template must take the OTP as its first %s and the app name as its second,
     * because String.format fills them in that order.
     */
    private fun otpMessage(otp: String): String {
        val message = String.format(
            Localizer.getLocalizerString(if (args.loginWith.equals("email", true)) "k_r25_s2_otp_email_message" else "k_r25_s2_otp_message"), otp, getString(R.string.app_name)
        )
        return message
    }

    /**
     * Does nothing when the host is not a BaseNavigationActivity, and hideProgress below behaves
     * the same way.
     */
    private fun showProgress() {
        (activity as? BaseNavigationActivity)?.showProgress()
    }

    private fun hideProgress() {
        (activity as? BaseNavigationActivity)?.hideProgress()
    }

}
