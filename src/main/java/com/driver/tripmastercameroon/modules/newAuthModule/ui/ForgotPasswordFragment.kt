/*
 * Lets a driver request a password reset by email or by phone, with the mode fixed by the using
 * navigation argument. In email mode the lowercased address is validated and posted to the
 * forget-password endpoint, and success returns the user to the main auth screen. In phone mode a
 * country picked from an autocomplete list and a normalized number are validated and checked
 * against the server. A four-digit code is then generated and either texted through
 * OtpSendCallback or passed straight to the OTP screen. Typed input and the selected country live
 * in AuthViewModel so they survive view recreation, and isCalling blocks a second request while
 * one is pending.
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
import com.driver.tripmastercameroon.databinding.FragmentForgotPasswordBinding
import com.driver.tripmastercameroon.grepixutils.WebService
import com.driver.tripmastercameroon.model.CountryCode
import com.driver.tripmastercameroon.model.Driver
import com.driver.tripmastercameroon.modules.newAuthModule.adapters.CountryCodeAdapter
import com.driver.tripmastercameroon.modules.newAuthModule.main.BaseNavigationActivity
import com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository.AuthViewModel
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.UtilsKt
import com.driver.tripmastercameroon.utils.showSnackBar
import com.driver.tripmastercameroon.webservice.APIClient
import com.driver.tripmastercameroon.webservice.APIInterface
import com.google.android.material.textfield.MaterialAutoCompleteTextView

import java.security.SecureRandom
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class ForgotPasswordFragment : Fragment() {
    /**
     * Internal so that OtpSendCallback can log under this fragment's name.
     */
    internal val tagStr = ForgotPasswordFragment::class.java.simpleName

    /**
     * using selects email or phone mode; email, phone and isoCode prefill the form only when the
     * view model holds no value yet.
     */
    val args: ForgotPasswordFragmentArgs by navArgs()

    private lateinit var binding: FragmentForgotPasswordBinding
    /**
     * Internal because OtpSendCallback uses it as the Toast context; set in onCreate, so it is
     * ready before any view callback runs.
     */
    internal lateinit var controller: Controller

    /**
     * Set when a reset request is sent and cleared when its web response arrives; both process
     * methods return early while it is set, so repeated taps send one request.
     */
    private var isCalling = false

    /* Country Code */
    internal lateinit var spCountryCode: MaterialAutoCompleteTextView
    /**
     * This adapter and spCountryCode are initialized only in phone mode, so code touching them
     * must run only in that mode.
     */
    private lateinit var countryCodeAdapter: CountryCodeAdapter

    internal lateinit var viewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = Controller.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so typed text and the selected country outlive a recreated
        // view.
        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        binding.apply {
            // Navigation Click Listeners
            ivBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Setting Texts
            tvTitle.text = Localizer.getLocalizerString("k_1_s3_forgot_password")
            btnContinue.text = Localizer.getLocalizerString("k_s10_contne")
            tilMobileNo.hint = Localizer.getLocalizerString("k_2_s1_mobile_number_hint")
            tilMobileNo.placeholderText = Localizer.getLocalizerString("k_r6_s2_enter_mob_no")
            tilEmail.hint = Localizer.getLocalizerString("k_r8_s2_email")
            tilEmail.placeholderText = Localizer.getLocalizerString("k_6_s3_email_address")


            // Setting Views
            if (args.using.equals("email", true)) {
                tvPageSubHeader.text = String.format(Localizer.getLocalizerString("k_s7_eml_msg"), getString(R.string.app_name))
                tilCountryCode.visibility = View.GONE
                tilMobileNo.visibility = View.GONE
                tilEmail.visibility = View.VISIBLE
                tilEmail.editText?.apply {
                    requestFocus()
                }

                // A value already in the view model wins over the navigation argument, so text
                // typed before the view was recreated is not replaced by the original argument.
                tilEmail.editText?.setText(viewModel.email ?: args.email)
            } else {
                tvPageSubHeader.text = String.format(Localizer.getLocalizerString("k_s7_sms_msg"), getString(R.string.app_name))
                tilMobileNo.editText?.apply {
                    // Caps typing at the configured maximum, default 12, the same limit
                    // validatePhone checks, so the filter and the validation agree.
                    val maxPhoneNoLength = controller.getConstantsValueForKeyEmpty("max_phone_length", "12").toInt()
                    filters = arrayOf(InputFilter.LengthFilter(maxPhoneNoLength))
                }
                tilCountryCode.hint = Localizer.getLocalizerString("k_s10_cout_code")
                countryCodeAdapter = CountryCodeAdapter(requireContext(), R.layout.item_country_code, arrayListOf())
                spCountryCode = tilCountryCode.editText as MaterialAutoCompleteTextView
                // A threshold of 1 starts filtering the dropdown after a single typed character.
                spCountryCode.threshold = 1
                spCountryCode.setAdapter(countryCodeAdapter)
                spCountryCode.setOnItemClickListener { _, _, position, _ ->
                    val countryCode = countryCodeAdapter.getItemObject(position)
                    setSelectedCountryCode(countryCode)
                }

                spCountryCode.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(editable: Editable?) {
                        val stText = editable.toString()
                        // Editing an already selected country code clears the field
                        if (viewModel.countryCodeText != null && viewModel.countryCodeText!!.isNotEmpty() && stText.isNotEmpty()) {
                            // A length change against the stored display text, e.g. deleting one
                            // character from "CM +237" (7) to leave "CM +23" (6), clears the
                            // field; setText re-enters this watcher with an empty string, which
                            // resets the selection below, and the return keeps this outer call
                            // from then overwriting countryCodeText.
                            if (viewModel.selectedCountryCode != null && viewModel.countryCodeText!!.length != stText.length) {
                                viewModel.countryCodeText = null
                                spCountryCode.setText("", true)
                                return
                            }
                        }
                        // An empty field means no country: the selection is cleared and the full
                        // list is reopened after 100 ms so the user can pick again.
                        if (stText.isEmpty()) {
                            setSelectedCountryCode(null)
                            lifecycleScope.launch {
                                delay(100)
                                withContext(Dispatchers.Main) {
                                    spCountryCode.showDropDown()
                                }
                            }
                        } else {
                            // Typed text is remembered; when setSelectedCountryCode sets the text
                            // itself, the length matches and this simply stores the same display
                            // string again.
                            viewModel.countryCodeText = stText
                        }
                    }
                })


                // The adapter starts empty and is refilled each time the view model publishes
                // country codes.
                viewModel.countryCodes.observe(viewLifecycleOwner) {
                    countryCodeAdapter.setItems(it)
                }
                lifecycleScope.launch {
                    val detectedCountry = activity?.let { UtilsKt.setAutoDetectedCountry(it, "CM") }
                    withContext(Dispatchers.Main) {
                        // Precedence: a selection already in the view model, then the country for
                        // the isoCode argument, then the auto-detected one.
                        val selectedCountry = viewModel.selectedCountryCode ?: ((args.isoCode?.let { UtilsKt.getCountryCodeUsingIsoCode(it) }) ?: detectedCountry)
                        setSelectedCountryCode(selectedCountry)
                    }
                }

                tilMobileNo.editText?.apply {
                    requestFocus()
                }

                tilMobileNo.editText?.setText(viewModel.phoneNumber ?: args.phone)
            }

            // Both watchers copy every edit into the view model, which is what the prefill above
            // reads back after the view is recreated.
            tilEmail.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.email = s.toString()
                }
            })
            tilMobileNo.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.phoneNumber = s.toString()
                }
            })

            btnContinue.setOnClickListener {
                UtilsKt.hideKeyboard(activity)
                // Only email or phone, in any case, starts a request; any other value just hides
                // the keyboard.
                if (args.using.equals("email", true)) {
                    processVerificationWithEmail()
                }
                else if (args.using.equals("phone", true)) {
                    processVerificationWithPhone()
                }
            }
        }


        // Shows the keyboard for the field of the chosen mode after a 250 ms delay, once the setup
        // above has run.
        lifecycleScope.launch {
            delay(250)
            val editText = if (args.using.equals("email", true)) binding.tilEmail.editText else binding.tilMobileNo.editText
            UtilsKt.showKeyboard(activity, editText)
        }
    }

    /**
     * nextInt(9000) yields 0 to 8999, so adding 1000 always gives a four-digit code from 1000 to
     * 9999; e.g. 0 becomes "1000".
     */
    private fun generateOtp(): String {
        val otp = SecureRandom().nextInt(9000) + 1000
        return otp.toString()
    }

    /**
     * On failure shows a snackbar and refocuses the email field, and the caller sends nothing.
     */
    private fun validateEmail( email_: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(email_).matches()) {
            binding.btnContinue.showSnackBar(Localizer.getLocalizerString("k_14_s3_plz_enter_valid_email"))
            binding.tilEmail.editText?.requestFocus()
            return false
        }
        return true
    }

    /**
     * Checks in order: a country must be selected, then the length must fall within the configured
     * bounds (defaults 8 and 12), and the number must be digits only, since \d+ has to match the
     * whole string; e.g. "61234" fails at 5 < 8 and "6123 4567" fails on the space.
     */
    private fun validatePhone(mobileNo_: String): Boolean {
        val mPtnr = Pattern.compile("\\d+")
        if (viewModel.selectedCountryCode == null) {
            binding.btnContinue.showSnackBar(Localizer.getLocalizerString("k_10_s1_plz_sel_country_code"))
            return false
        } else if (mobileNo_.length < controller.getConstantsValueForKeyEmpty("min_phone_length", "8").toInt()
            || mobileNo_.length > controller.getConstantsValueForKeyEmpty("max_phone_length", "12").toInt()
            || !mPtnr.matcher(mobileNo_).matches()) {
            binding.btnContinue.showSnackBar(Localizer.getLocalizerString("k_21_s2_plz_enter_valid_mobile_number"))
            binding.tilMobileNo.editText?.requestFocus()
            return false
        }
        return true
    }

    /**
     * Null resets the stored text, the selection and the icon without touching the field's text;
     * non-null shows uppercase ISO letters plus the dialing code, e.g. codeStr "cm" and code "237"
     * give "CM +237", and setText with false skips filtering so the dropdown stays closed.
     */
    fun setSelectedCountryCode(countryCode: CountryCode?) {
        countryCode?.let {
            viewModel.selectedCountryCode = it
            viewModel.countryCodeText = "${it.codeStr.uppercase(Locale.getDefault())} +${it.code}"
            spCountryCode.setText(viewModel.countryCodeText, false)
            spCountryCode.setSelection(spCountryCode.text.toString().length)
            spCountryCode.clearFocus()
            binding.tilCountryCode.setStartIconDrawable(it.iconResId)
        } ?: run {
            viewModel.countryCodeText = null
            viewModel.selectedCountryCode = null
            binding.tilCountryCode.setStartIconDrawable(R.drawable.ic_phone)
        }
    }

    private fun processVerificationWithEmail() {
        if (isCalling) {
            return
        }
        // Lowercased before validation and sending, so differences in letter case never reach the
        // server.
        val email_ = binding.tilEmail.editText?.text.toString().lowercase(Locale.getDefault())
        if (validateEmail(email_)) {
            val hashMap = hashMapOf(Pair("d_email", email_))
            showProgress()
            isCalling = true
            // Progress is hidden and isCalling cleared before the result is inspected, so every
            // outcome leaves the screen usable again.
            WebService.executeRequest(requireContext(), hashMap, "https://api.ridehub.example/webservices/1.1.4/index.php/driverapi/forgetpassword?") { response, isSuccess, jsnString ->
                isCalling = false
                hideProgress()
                if (isSuccess!!) {
                    try {
                        val responseStr = response.toString()
                        // This server error text arrives as a successful response, so it is
                        // matched by substring before any JSON parsing.
                        if (responseStr.contains("Invalid address: You must provide at least one recipient email address.")) {
                            Toast.makeText(controller, Localizer.getLocalizerString("k_r8_s4_invalid_email"), Toast.LENGTH_SHORT).show()
                        } else {
                            // If the body is not JSON this throws before the toast and navigation,
                            // leaving the user on this screen with only a printed stack trace.
                            val responseObject = JSONObject(responseStr)
                            val responseString = responseObject.optString("response")
                            Toast.makeText(Controller.getInstance(), Localizer.getLocalizerString("k_24_s3_forgot_password_link"), Toast.LENGTH_SHORT).show()
                            findNavController().navigate(R.id.action_forgotPasswordFragment_to_mainAuthFragment)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(controller, Localizer.getLocalizerString("k_r7_s4_check_ur_emailid"), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun processVerificationWithPhone() {
        if (isCalling) {
            return
        }
        val phoneCode = viewModel.selectedCountryCode?.code
        val countryCode = viewModel.selectedCountryCode?.codeStr
        // The typed number passes through two normalizing helpers first, so the length and digit
        // checks apply to the normalized number, which is also what is sent and passed on.
        var phoneNo = Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString())
        phoneNo = Utils.removedFirstZeroMobileNumber(phoneNo)
        if (validatePhone(phoneNo)) {
            // Sends the national number and dialing code separately; phoneNumber joins them for
            // the SMS recipient, e.g. "237" and "612345678" give "237612345678".
            val map = hashMapOf(Pair("d_phone", phoneNo), Pair("c_code", phoneCode.toString()))
            val phoneNumber = phoneCode + phoneNo
            isCalling = true
            showProgress()
            val cCode: String? = phoneCode
            val isoCode: String? = countryCode
            val mobileNumber = phoneNo
            WebService.executeRequest(requireContext(), map, "https://api.ridehub.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?") { response, isSuccess, jsnString ->
                isCalling = false
                if (isSuccess!!) {
                    try {
                        val jsonObject = JSONObject(response.toString())
                        val status = (if (jsonObject.has("status")) jsonObject.getString("status") else "").trim(' ')
                        val responseObj = jsonObject.has("response") && !jsonObject.isNull("response")
                                && jsonObject.get("response") is Boolean && jsonObject.getBoolean("response")
                        val responseStr = if (jsonObject.has("response") && !jsonObject.isNull("response")
                                && jsonObject.get("response") is JSONObject) jsonObject.getJSONObject("response").toString() else ""
                        // Status OK with a response of boolean true means no account exists for
                        // this number; any other shape, including an object response, goes on to
                        // parse a Driver.
                        if (status.equals("OK", true) && responseObj) {
                            hideProgress()
                            Toast.makeText(controller, Localizer.getLocalizerString("k_17_s3_phone_number_does_not_exists"), Toast.LENGTH_SHORT).show()
                        } else {
                            val profileModel = Driver.parseResponseModel(jsonObject.toString(), Driver::class.java)
                            val otp = generateOtp()
                            // When otp_off is "0" the code is texted first and OtpSendCallback
                            // navigates once sending succeeds; otherwise the screen navigates at
                            // once, carrying the generated code.
                            if (controller.getConstantsValueForKey("otp_off").equals("0", true)) {
                                val msg = otpMessage(otp)
                                val hashMapExotel = hashMapOf(Pair("e", UtilsKt.getCurrentGMTTimeInMills()), Pair("msg", msg), Pair("ph", phoneNumber))
                                val apiService = APIClient.getClient().create(APIInterface::class.java)
                                // Progress stays visible here; OtpSendCallback hides it whichever
                                // way the send ends.
                                apiService.sendOtp(WebService.getBodyParams(hashMapExotel)).enqueue(OtpSendCallback(this, profileModel, cCode, isoCode, mobileNumber, otp))
                            } else {
                                hideProgress()
                                val action = ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToOtpFragment(
                                    cCode = cCode, isoCode = isoCode, phone = mobileNumber, from = "forgotPassword", using = "phone",
                                    isTest = profileModel.is_test, driver = profileModel, otp = otp
                                )
                                findNavController().navigate(action)
                            }
                        }
                    } catch (e: Exception) {
                        // Any parse or navigation error hides progress and is only logged.
                        hideProgress()
                        Log.e(tagStr, "onUpdateDeviceTokenOnServer: " + e.message, e)
                    }
                } else {
                    hideProgress()
                    // A failed request shows the network-error toast only when no body came back;
                    // otherwise the user sees no message.
                    if (jsnString == null)
                        Toast.makeText(controller, Localizer.getLocalizerString("k_28_s2_internet_error"), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun showProgress() {
        (activity as? BaseNavigationActivity)?.showProgress()
    }
    internal fun hideProgress() {
        (activity as? BaseNavigationActivity)?.hideProgress()
    }

    private fun otpMessage(otp: String) = String.format(Localizer.getLocalizerString("k_r25_s2_reset_otp_message"), otp, getString(R.string.app_name))


}
