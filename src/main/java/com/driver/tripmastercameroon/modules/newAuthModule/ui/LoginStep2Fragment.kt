/*
 * Drives the second login step for a driver who has already entered an email or a phone number,
 * offering a password sign-in, a one-time code, or a choice of the two depending on two server
 * flags. The navigation arguments set the mode (email or phone) and may carry a validation
 * response from the previous step. Field contents are mirrored into a fragment-scoped
 * AuthViewModel so they survive view recreation. Password logins post credentials through
 * WebService and hand the parsed Driver to MainActivity.afterSignIn. The code path validates the
 * identifier, generates a four-digit code locally, sends it by SMS or email through Retrofit
 * unless sending is switched off, then opens the OTP screen with that code.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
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
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.UtilsKt
import com.driver.tripmastercameroon.utils.showSnackBar
import com.driver.tripmastercameroon.webservice.APIClient
import com.driver.tripmastercameroon.webservice.APIInterface
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.security.SecureRandom
import java.util.Locale
import java.util.regex.Pattern

class LoginStep2Fragment : Fragment() {

    /**
     * Application-wide instance fetched in onCreate. It supplies server constants such as the
     * phone and password length limits, stores the signed-in driver, and serves as the context for
     * toasts raised from network callbacks.
     */
    private lateinit var controller: Controller
    private lateinit var binding: FragmentLoginBinding
    /**
     * Scoped to this fragment in onViewCreated, so it outlives view recreation. It holds the typed
     * email, phone and password and the chosen country code, which initViews restores before its
     * watchers start writing back.
     */
    internal lateinit var viewModel: AuthViewModel
    private val tagStr = LoginStep2Fragment::class.simpleName!!
    /**
     * Initialised only in the phone branch of initViews. Any code that touches it, including
     * setSelectedCountryCode, must therefore run in phone mode after initViews.
     */
    internal lateinit var spCountryCode: MaterialAutoCompleteTextView
    private lateinit var countryCodeAdapter: CountryCodeAdapter
    /**
     * Set while a validate request or an OTP send is in flight. loginWithPhone and loginWithEmail
     * return early while it is set, so repeated taps cannot start parallel requests. Every
     * callback of those requests clears it.
     */
    private var isCalling = false

    /**
     * loginWith is compared case-insensitively to "email", and any other value means phone mode.
     * The arguments also carry the prefilled email or phone and a nullable validateResponse.
     */
    val args: LoginStep2FragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = Controller.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Must be obtained before initViews, which reads the saved field values from it.
        viewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        initViews()
        setupLoginOptions()

        binding.ivContactUs.setOnClickListener {
            (activity as? MainActivity)?.onSupportButtonClicked()
        }
        
        // Opens the forgot-password screen prefilled with the identifier for the current mode. The
        // phone number goes through the same two Utils normalisations as the login requests, and
        // the slots for the other identifier are passed as null.
        binding.tvForgotPassword.setOnClickListener {
            val emailString = binding.tilEmail.editText?.text.toString().lowercase(Locale.getDefault())
            val phoneString =
                Utils.removedFirstZeroMobileNumber(Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString()))
            val action = if (args.loginWith.equals("email", true)) {
                LoginStep2FragmentDirections.actionLoginStep2FragmentToForgotPasswordFragment(
                    null, null, null, emailString, "email"
                )
            } else {
                LoginStep2FragmentDirections.actionLoginStep2FragmentToForgotPasswordFragment(
                    viewModel.selectedCountryCode?.code, viewModel.selectedCountryCode?.codeStr.toString(), phoneString, null, "phone"
                )
            }
            findNavController().navigate(action)
        }
        binding.ivBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        
        // Moves from the choice layout to the password form. It hides both choice buttons and the
        // divider text, then shows the password field and its submit button.
        binding.btnContinueWithPassword.setOnClickListener {
            UtilsKt.hideKeyboard(activity)
            binding.btnContinueWithPassword.visibility = View.GONE
            binding.btnContinueWithOtp.visibility = View.GONE
            binding.tvOr.visibility = View.GONE
            binding.tilPassword.visibility = View.VISIBLE
            binding.btnContinue.visibility = View.VISIBLE
        }
        
        // When the previous step already supplied a validation response, it is processed directly
        // and no second validate request is made. Otherwise the identifier is validated on the
        // server first, and that callback feeds the same processAfterValidateResponse.
        binding.btnContinueWithOtp.setOnClickListener {
            UtilsKt.hideKeyboard(activity)
            if (args.validateResponse != null)
                processAfterValidateResponse(args.validateResponse)
            else
                if (args.loginWith.equals("email", true)) loginWithEmail() else loginWithPhone()
        }
        
        // Both edit links only pop back to the previous step, where the identifier can be changed.
        // The phone fields on this screen are disabled in initViews.
        binding.tvEditEmail.setOnClickListener { findNavController().popBackStack() }
        binding.tvEditPhone.setOnClickListener { findNavController().popBackStack() }
        
        // Submits a password login for the current mode. The inputs are checked inside those
        // methods before any request is sent.
        binding.btnContinue.setOnClickListener {
            UtilsKt.hideKeyboard(activity)
            if (args.loginWith.equals("email", true)) loginWithEmailAndPassword() else loginWithPhoneAndPassword()
        }

    }

    /**
     * Fills every label from Localizer, then configures the screen for args.loginWith. Saved
     * values are written into the fields before their text watchers are attached, so restoring
     * them does not run through the watchers.
     */
    private fun initViews() {
        // On this step the phone identifier is display-only; it can only be changed through
        // tvEditPhone, which returns to the previous screen.
        binding.tilCountryCode.isEnabled = false
        binding.tilMobileNo.isEnabled = false

        binding.btnContinue.text = Localizer.getLocalizerString("k_s10_contne")
        binding.btnContinueWithPassword.setText(Localizer.getLocalizerString("k_s10_contne_wth_pswrd"))
        binding.btnContinueWithOtp.setText(Localizer.getLocalizerString("k_s10_contne_wth_otp"))
        binding.tvForgotPassword.setText(Localizer.getLocalizerString("k_5_s1_forgot_password"))
        binding.tvOr.text = Localizer.getLocalizerString("k_s10_or")
        binding.tilPassword.hint = Localizer.getLocalizerString("k_11_s2_password")
        binding.tilPassword.placeholderText = Localizer.getLocalizerString("k_11_s2_password")
        binding.tilMobileNo.hint = Localizer.getLocalizerString("k_2_s1_mobile_number_hint")
        binding.tilMobileNo.placeholderText = Localizer.getLocalizerString("k_r6_s2_enter_mob_no")
        binding.tilEmail.hint = Localizer.getLocalizerString("k_r8_s2_email")
        binding.tilEmail.placeholderText = Localizer.getLocalizerString("k_6_s3_email_address")
        binding.tvEditPhone.text = Localizer.getLocalizerString("k_s7_edit")
        binding.tvEditEmail.text = Localizer.getLocalizerString("k_s7_edit")


        // Email mode hides the phone inputs and shows the email field. Phone mode builds the
        // country code picker and the length filter instead.
        if (args.loginWith.equals("email", true)) {
            binding.tvPageHeader.setText(Localizer.getLocalizerString("k_s6_ws_ur_email"))
            binding.tvPageSubHeader.setText(
                String.format(Localizer.getLocalizerString("k_s7_eml_msg"), getString(R.string.app_name))
            )

            binding.tilCountryCode.visibility = View.GONE
            binding.tilMobileNo.visibility = View.GONE
            binding.tilEmail.visibility = View.VISIBLE

            binding.tilEmail.editText?.apply {
                // The ViewModel value takes precedence over the navigation argument, so text typed
                // before a view recreation is kept.
                setText(viewModel.email ?: args.email)
            }

        } else {
            binding.tvPageHeader.setText(Localizer.getLocalizerString("k_s6_ws_ur_phone"))
            binding.tvPageSubHeader.setText(String.format(Localizer.getLocalizerString("k_s7_sms_msg"), getString(R.string.app_name)))

            // Limits typed length to the server constant max_phone_length, which defaults to 12.
            // The constant must parse as an integer, or parseInt throws NumberFormatException
            // while the view is built.
            binding.tilMobileNo.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(
                Integer.parseInt(controller.getConstantsValueForKeyEmpty("max_phone_length","12"))
            ))

            binding.tilCountryCode.hint = Localizer.getLocalizerString("k_s10_cout_code")

            countryCodeAdapter = CountryCodeAdapter(requireContext(), R.layout.item_country_code, ArrayList())
            spCountryCode = binding.tilCountryCode.editText as MaterialAutoCompleteTextView
            // Suggestions appear after a single typed character.
            spCountryCode.threshold = 1
            spCountryCode.setAdapter(countryCodeAdapter)
            // Tapping a suggestion passes the adapter's object at that position to
            // setSelectedCountryCode.
            spCountryCode.setOnItemClickListener { _, _, i, _ ->
                setSelectedCountryCode(countryCodeAdapter.getItemObject(i))
            }

            // Keeps the field either empty or showing a complete formatted selection. Suppose "AB
            // +12" (6 chars) is stored as the selection and one character is deleted: the 5-char
            // text has a different length, so the else branch drops the stored text and clears the
            // field. That setText re-enters this watcher with an empty string, which clears the
            // selection and opens the drop-down. Programmatic text from setSelectedCountryCode
            // passes through unchanged, because the stored text is updated first and the lengths
            // match.
            spCountryCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val code = s.toString()
                    if (viewModel.countryCodeText == null || code.isEmpty() || viewModel.countryCodeText!!.isEmpty() || viewModel.selectedCountryCode == null || viewModel.countryCodeText!!.length == code.length) {
                        if (code.isEmpty()) {
                            setSelectedCountryCode(null)
                            lifecycleScope.launch {
                                spCountryCode.showDropDown()
                            }
                        } else {
                            viewModel.countryCodeText = code
                        }
                    } else {
                        viewModel.countryCodeText = null
                        spCountryCode.setText("", true)
                    }
                }
            })
            // Refills the adapter on every emission of the country list. Observing with
            // viewLifecycleOwner stops the updates once this view is destroyed.
            viewModel.countryCodes.observe(viewLifecycleOwner) {
                countryCodeAdapter.setItems(it)
            }
            // Picks a starting country code from UtilsKt.setAutoDetectedCountry, passing a fixed
            // code argument. If the fragment is detached the result is null, and
            // setSelectedCountryCode falls back to the plain phone icon. The result is applied on
            // the main dispatcher because it updates views.
            lifecycleScope.launch {
                val countryCode = activity?.let { UtilsKt.setAutoDetectedCountry(it, "CM") }
                withContext(Dispatchers.Main) {
                    setSelectedCountryCode(countryCode)
                }
            }

            binding.tilMobileNo.editText?.apply {
                setText(viewModel.phoneNumber ?: args.phone)
            }
        }

        // Restored before the password watchers below are attached.
        binding.tilPassword.editText?.setText(viewModel.password)
        // Copies each edit into the ViewModel so the password survives view recreation.
        binding.tilPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.password = s.toString()
            }
        })

        binding.tilEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.email = s.toString()
            }
        })

        binding.tilMobileNo.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.phoneNumber = s.toString()
            }
        })
        // Removes spaces as they are typed. The inner setText runs both password watchers again
        // with the cleaned text, which has no spaces, so the recursion stops after one level.
        // Typing "ab c" leaves "abc" in the field and in viewModel.password, because the nested
        // run of the first watcher stores the cleaned value after the outer run stored the spaced
        // one.
        binding.tilPassword.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable.toString()
                    if (text.isNotEmpty() && text.contains(" ")) {
                        binding.tilPassword.editText?.error =
                            Localizer.getLocalizerString("k_7_s1_psd_space_nt_allowed")
                        binding.tilPassword.editText?.setText(text.replace(" ".toRegex(), ""))
                    }
                }
            }
        )

        // Only the edit link for the identifier in use is shown.
        if (args.loginWith.equals("email", true)) {
            binding.tvEditEmail.visibility = View.VISIBLE
        } else {
            binding.tvEditPhone.visibility = View.VISIBLE
        }
    }

    /**
     * Chooses one of three layouts from two flags read through WebService.check. Both on gives the
     * choice buttons; only the first on gives the password form directly; any other combination
     * falls through to the OTP-only layout. btnContinue1 is hidden in every case.
     */
    private fun setupLoginOptions() {
        binding.btnContinue1.visibility = View.GONE
        
        if (WebService.check("epwld") && WebService.check("eotpld")) {
            // Both options enabled: offer password and OTP buttons, password input hidden
            binding.btnContinue.visibility = View.GONE
            binding.tilPassword.visibility = View.GONE
            binding.btnContinueWithPassword.visibility = View.VISIBLE
            binding.tvForgotPassword.visibility = View.VISIBLE
            binding.btnContinueWithOtp.visibility = View.VISIBLE
            binding.tvOr.visibility = View.VISIBLE
        }else if (WebService.check("epwld")) {
            // Only password enabled: show password input directly, show forgot password link
            binding.btnContinueWithPassword.visibility = View.GONE
            binding.btnContinueWithOtp.visibility = View.GONE
            binding.tvForgotPassword.visibility = View.VISIBLE
            binding.tvOr.visibility = View.GONE
            binding.tilPassword.visibility = View.VISIBLE
            binding.btnContinue.visibility = View.VISIBLE
            focusAndShowKeyboard(binding.tilPassword)
        }
        else {
            // Only OTP enabled: show OTP button, password input hidden
            binding.btnContinueWithPassword.visibility = View.GONE
            binding.tvOr.visibility = View.GONE
            binding.tilPassword.visibility = View.GONE
            binding.btnContinue.visibility = View.GONE
            binding.btnContinueWithOtp.visibility = View.VISIBLE
        }
    }
    
    /**
     * Focus is requested first because the input method is shown for the focused view, and
     * SHOW_IMPLICIT marks the request as implicit. With a null context or no input method service,
     * only the focus change happens.
     */
    private fun focusAndShowKeyboard(tilInput: TextInputLayout) {
        lifecycleScope.launch {
            tilInput.editText?.let { input ->
                input.requestFocus()
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * nextInt(9000) returns 0 to 8999, so adding 1000 gives 1000 to 9999: always exactly four
     * digits, never with a leading zero.
     */
    private fun generateOtp(): String {
        return (SecureRandom().nextInt(9000) + 1000).toString()
    }

    /**
     * Checks run in this order. A country code must be selected; the number must be all digits
     * with a length between min_phone_length and max_phone_length (defaults 8 and 12); the
     * password must reach min_password_length. The first failure shows a snackbar, focuses the
     * matching input where there is one, and returns false. With the defaults, "1234567" fails on
     * length and "12345678" passes.
     */
    private fun validatePhoneAndPassword(mobileNo_: String, password_: String): Boolean {
        val p = Pattern.compile("\\d+")

        if (viewModel.selectedCountryCode == null) {
            val msg = Localizer.getLocalizerString("k_10_s1_plz_sel_country_code")
            binding.btnContinueWithPassword.showSnackBar(msg)
            return false
        }
        if (mobileNo_.length < Integer.parseInt(
                controller.getConstantsValueForKeyEmpty("min_phone_length", "8")
            ) ||
            mobileNo_.length > Integer.parseInt(
                controller.getConstantsValueForKeyEmpty("max_phone_length", "12")
            ) || !p.matcher(mobileNo_).matches()
        ) {
            val msg = Localizer.getLocalizerString("k_21_s2_plz_enter_valid_mobile_number")
            binding.btnContinueWithPassword.showSnackBar(msg)
            binding.tilMobileNo.editText?.requestFocus()
            return false
        }
        // min_password_length is read without a default, and the same parsed number is formatted
        // into the warning message.
        if (password_.length < Integer.parseInt(
                Controller.getInstance().getConstantsValueForKey(
                    "min_password_length"
                )
            )
        ) {
            binding.btnContinueWithPassword
                .showSnackBar(
                    String.format(
                        Localizer.getLocalizerString("k_41_s6_Password_should_be_at_least_4_char"),
                        Integer.parseInt(
                            Controller.getInstance().getConstantsValueForKey(
                                "min_password_length"
                            )
                        )
                    )
                )
            binding.tilPassword.editText?.requestFocus()
            return false
        }
        return true
    }

    /**
     * The caller lowercases the email before passing it in. It must match Patterns.EMAIL_ADDRESS
     * before the password length is compared against min_password_length.
     */
    private fun validateEmailAndPassword(email_: String, password_: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(email_).matches()) {
            val msg = Localizer.getLocalizerString("k_14_s3_plz_enter_valid_email")
            binding.btnContinueWithPassword.showSnackBar(msg)
            binding.tilEmail.editText?.requestFocus()
            return false
        } else if (password_.length < Integer.parseInt(
                Controller.getInstance().getConstantsValueForKey(
                    "min_password_length"
                )
            )
        ) {
            binding.btnContinueWithPassword
                .showSnackBar(
                    String.format(
                        Localizer.getLocalizerString("k_41_s6_Password_should_be_at_least_4_char"),
                        Integer.parseInt(
                            Controller.getInstance().getConstantsValueForKey(
                                "min_password_length"
                            )
                        )
                    )
                )
            binding.tilPassword.editText?.requestFocus()
            return false
        }
        return true
    }

    /**
     * Email-only check run before the OTP validate request; no password is involved on that path.
     */
    private fun validateEmail(email_: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(email_).matches()) {
            val msg = Localizer.getLocalizerString("k_14_s3_plz_enter_valid_email")
            binding.btnContinueWithPassword.showSnackBar(msg)
            binding.tilEmail.editText?.requestFocus()
            return false
        }
        return true
    }

    /**
     * Applies the same country code, length and digit rules as validatePhoneAndPassword, without
     * the password check. It runs before the OTP validate request.
     */
    private fun validatePhone(mobileNo_: String): Boolean {
        val p = Pattern.compile("\\d+")

        if (viewModel.selectedCountryCode == null) {
            val msg = Localizer.getLocalizerString("k_10_s1_plz_sel_country_code")
            binding.btnContinueWithPassword.showSnackBar(msg)
            return false
        }
        if (mobileNo_.length < Integer.parseInt(
                controller.getConstantsValueForKeyEmpty("min_phone_length", "8")
            ) ||
            mobileNo_.length > Integer.parseInt(
                controller.getConstantsValueForKeyEmpty("max_phone_length", "12")
            ) || !p.matcher(mobileNo_).matches()
        ) {
            val msg = Localizer.getLocalizerString("k_21_s2_plz_enter_valid_mobile_number")
            binding.btnContinueWithPassword.showSnackBar(msg)
            binding.tilMobileNo.editText?.requestFocus()
            return false
        }
        return true
    }

    /**
     * Stores the selection and its display text in the ViewModel before calling setText; for
     * example, codeStr "ab" and code "12" become "AB +12". Because the stored text is set first,
     * the country code watcher sees matching lengths and keeps the selection. Passing false to
     * setText skips drop-down filtering, and the cursor is then moved to the end. Null clears both
     * ViewModel fields and restores the phone icon, but leaves the field text untouched.
     */
    fun setSelectedCountryCode(countryCode: CountryCode?) {
        if (countryCode != null) {
            viewModel.selectedCountryCode = countryCode
            viewModel.countryCodeText = String.format("%s +%s", countryCode.codeStr.uppercase(
                Locale.getDefault()
            ), countryCode.code)
            spCountryCode.setText(viewModel.countryCodeText, false)
            spCountryCode.setSelection(spCountryCode.text.toString().length)
            spCountryCode.clearFocus()
            binding.tilCountryCode.setStartIconDrawable(countryCode.iconResId)
        }
        else {
            viewModel.countryCodeText = null
            viewModel.selectedCountryCode = null
            binding.tilCountryCode.setStartIconDrawable(R.drawable.ic_phone)
        }
    }

    //Email login with password
    private fun loginWithEmailAndPassword() {
        // The email is lowercased before it is validated and sent. is_password_required marks the
        // request as a password login.
        val email = binding.tilEmail.editText?.text.toString().lowercase(Locale.getDefault())
        val password = binding.tilPassword.editText?.text.toString()
        if (!validateEmailAndPassword(email, password)) return
        val hm = HashMap<String, String>()
        hm["d_email"] = email
        hm["d_password"] = password
        hm["is_password_required"] = "1"
        showProgress()

        // hideProgress runs first in the callback, so the spinner is removed whatever the outcome.
        WebService.executeRequest(activity, hm, "https://api.ridehail.example/webservices/1.1.4/index.php/driverapi/login?") { response, isSuccessful, error ->
            hideProgress()
            // A response that does not parse into a Driver leads to nothing further. A parsed
            // driver is saved through the controller and then handed, with the raw response, to
            // MainActivity.afterSignIn; the lambda passed along navigates to profile completion
            // with the email. A toast appears only when the failure carries no error object.
            if(isSuccessful) {
                Driver.parseJsonAfterLogin(response.toString())?.let { driver ->
                    controller.saveDriver(driver)
                    (activity as? MainActivity)?.afterSignIn(driver, response.toString())  {
                        val action = LoginStep2FragmentDirections.actionLoginStep2FragmentToCompleteProfileFragment(
                            email = email
                        )
                        findNavController().navigate(action)
                    }
                }
            } else if (error == null) {
                Toast.makeText(activity, Localizer.getLocalizerString("k_8_s1_net_error"), Toast.LENGTH_LONG).show()
            }
        }
    }

    //Phone login with password
    private fun loginWithPhoneAndPassword() {
        val password = binding.tilPassword.editText?.text.toString()
        // The number is normalised with the same two Utils calls as the forgot-password and OTP
        // paths, then validated before any request is made.
        val mobileNo = Utils.removedFirstZeroMobileNumber(Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString()))
        if (!validatePhoneAndPassword(mobileNo, password)) return
        val hm = HashMap<String, String>()
        hm["d_phone"] = mobileNo
        viewModel.selectedCountryCode?.let { hm["c_code"] = it.code }
        hm["d_password"] = password
        hm["is_password_required"] = "1"
        showProgress()
        // Unlike the email path, the spinner stays up once a Driver is parsed; it is hidden here
        // only when parsing or the request fails. c_code is sent only when a code is selected, and
        // profile completion receives the normalised number together with the code and its
        // codeStr.
        WebService.executeRequest(activity, hm, "https://api.ridehail.example/webservices/1.1.4/index.php/driverapi/phlogin?") { response, isSuccessful, error ->
            if (isSuccessful) {
                val driver = Driver.parseJsonAfterLogin(response.toString())
                if (driver != null) {
                    controller.saveDriver(driver)
                    (activity as? MainActivity)?.afterSignIn(driver, response.toString()) {
                        val action = LoginStep2FragmentDirections.actionLoginStep2FragmentToCompleteProfileFragment(
                            cCode = viewModel.selectedCountryCode?.code.toString(),
                            isoCode = viewModel.selectedCountryCode?.codeStr.toString(),
                            phone = mobileNo
                        )
                        findNavController().navigate(action)
                    }
                } else {
                    hideProgress()
                }
            } else {
                hideProgress()
                if (error == null) {
                    Toast.makeText(activity, Localizer.getLocalizerString("k_8_s1_net_error"), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Turns a validate response into the OTP step. The raw text is parsed as JSON. A null input
     * becomes "null", which is not a JSON object, so the constructor throws and the catch shows
     * the exception message as a toast. A four-digit code is generated here on every parsed
     * response and passed to the OTP screen.
     */
    private fun processAfterValidateResponse(data: String?) {
        val email = binding.tilEmail.editText?.text.toString().lowercase(Locale.getDefault())
        val mobileNo = Utils.removedFirstZeroMobileNumber(Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString()))
        try {
            val jsonObject = JSONObject(data.toString())
            val status = if (jsonObject.has("status")) jsonObject.getString("status") else ""
            val message =
                if (jsonObject.has("message")) jsonObject.getString("message") else if (args.loginWith.equals(
                        "email",
                        true
                    )
                ) Localizer.getLocalizerString("k_r7_s4_check_ur_emailid") else Localizer.getLocalizerString(
                    "k_41_s2_phone_no_exist"
                )

            val driverExists = jsonObject.has("response") && !jsonObject.isNull("response") && jsonObject["response"] is Boolean && jsonObject.getBoolean("response")
            Log.d(tagStr, "driver doesn't exist: $driverExists")

            var is_test = "0"

            // When response is an object rather than a boolean, its is_test field decides whether
            // the code is sent. Otherwise, and when the field is empty, is_test stays "0".
            if (jsonObject.has("response") && jsonObject["response"] is JSONObject) {
                is_test = jsonObject.getJSONObject("response").optString("is_test", "0")
            }

            if (Utils.isNullOrEmpty(is_test)) is_test = "0"

            val otp = generateOtp()

            //Setting otp enable/disable
            if (controller.getConstantsValueForKey("otp_off").equals("0", true)
                && is_test.equals("0", true)) {
                // The code is sent only when the server constant otp_off is "0" and is_test is
                // "0". Otherwise the else branch opens the OTP screen at once with the unsent
                // code. The SMS target is the country code joined to the normalised number, so
                // "12" and "34567890" give "1234567890".
                val phone: String = (viewModel.selectedCountryCode?.code + mobileNo)

                // otpMessage embeds the generated code in the message text. The request also
                // carries the current GMT time in milliseconds under e.
                val otpMessage = otpMessage(otp)
                val hm = HashMap<String, String>()
                hm["e"] = UtilsKt.getCurrentGMTTimeInMills()
                hm["msg"] = otpMessage

                // Email mode posts the address to sendEmailOtp, and phone mode posts ph to
                // sendOtp. Both bodies are built by WebService.getBodyParams from the same map.
                val apiService =
                    APIClient.getClient().create(APIInterface::class.java)
                val call: Call<ResponseBody?> =
                    if (args.loginWith.equals("email", true)) {
                        hm["email"] = email
                        apiService.sendEmailOtp(WebService.getBodyParams(hm))
                    } else {
                        hm["ph"] = phone
                        apiService.sendOtp(WebService.getBodyParams(hm))
                    }
                showProgress()
                // Set before enqueue and cleared in both callbacks, so no validate request can
                // start while the code is being sent.
                isCalling = true
                call.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        hideProgress()
                        isCalling = false
                        // Only an HTTP success opens the OTP screen. It carries the identifier for
                        // the current mode, the generated code, the original validate response and
                        // is_test. Any other status logs the error body and asks the user to try
                        // again.
                        when {
                            response.isSuccessful -> {
                                Toast.makeText(
                                    controller,
                                    Localizer.getLocalizerString(if (args.loginWith.equals("email", true)) "k_9_s3_otp_email_sent_successfull" else "k_9_s3_messege_sent_successfull"),
                                    Toast.LENGTH_SHORT
                                ).show()
                                val action = LoginStep2FragmentDirections.actionLoginStep2FragmentToOtpFragment(
                                    cCode = if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.code,
                                    isoCode = if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.codeStr,
                                    phone = if (args.loginWith.equals("email", true)) null else mobileNo,
                                    email = if (args.loginWith.equals("email", true)) email else null,
                                    using = args.loginWith,
                                    otp = otp,
                                    validateResponse = data,
                                    isTest = is_test,
                                    from = "login"
                                )
                                findNavController().navigate(action)
                            }
                            else -> {
                                run {
                                    Log.e("responseError", "" + response.errorBody())
                                    Toast.makeText(
                                        controller,
                                        Localizer.getLocalizerString("k_r9_s6_plz_try_again"),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }
                        }
                    }

                    // Network and conversion failures arrive here. The flag and spinner are reset
                    // so another tap can retry.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        t.printStackTrace()
                        isCalling = false
                        Toast.makeText(
                            controller,
                            Localizer.getLocalizerString("k_r9_s6_plz_try_again"),
                            Toast.LENGTH_SHORT
                        ).show()
                        hideProgress()
                    }
                })
            } else {
                // Same destination and arguments as the success path, but reached without sending
                // anything.
                val action = LoginStep2FragmentDirections.actionLoginStep2FragmentToOtpFragment(
                    cCode = if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.code,
                    isoCode = if (args.loginWith.equals("email", true)) null else viewModel.selectedCountryCode?.codeStr,
                    phone = if (args.loginWith.equals("email", true)) null else mobileNo,
                    email = if (args.loginWith.equals("email", true)) email else null,
                    using = args.loginWith,
                    otp = otp,
                    validateResponse = data,
                    isTest = is_test,
                    from = "login"
                )
                findNavController().navigate(action)
            }

        } catch (e: java.lang.Exception) {
            // Any JSON or setup error in this method ends here, and its message is shown as a
            // toast.
            Log.e(tagStr, "onUpdateDeviceTokenOnServer: " + e.message, e)
            Toast.makeText(controller, e.message.toString(), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Checks the phone locally, then asks the server about it, sending d_phone and, when one is
     * selected, c_code. Only a successful reply moves on to processAfterValidateResponse; a
     * failure just resets the flag and the spinner.
     */
    private fun loginWithPhone() {
        if (isCalling) return
        val mobileNo = Utils.removedFirstZeroMobileNumber(Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString()))
        if (!validatePhone(mobileNo)) return

        val hm = HashMap<String, String>()
        hm["d_phone"] = mobileNo
        viewModel.selectedCountryCode?.let {
            hm["c_code"] = it.code
        }

        isCalling = true
        showProgress()
        WebService.executeRequest(
            requireContext(),
            hm,
            "https://api.ridehail.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?",
            false
        ) { response, isSuccessfful, error ->
            isCalling = false
            hideProgress()
            if (isSuccessfful) {
                processAfterValidateResponse(response?.toString())
            }
        }
    }

    /**
     * Email counterpart of loginWithPhone. It posts d_email to the same validate endpoint and
     * passes a successful reply to processAfterValidateResponse.
     */
    private fun loginWithEmail() {
        if (isCalling) return
        val email = binding.tilEmail.editText?.text.toString()
            .lowercase(Locale.getDefault())
        if (!validateEmail(email)) return

        val hm = HashMap<String, String>()
        hm["d_email"] = email
        isCalling = true
        showProgress()
        WebService.executeRequest(
            requireContext(),
            hm,
            "https://api.ridehail.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?",
            false
        ) { response, isSuccessfful, error ->
            isCalling = false
            hideProgress()
            if (isSuccessfful) {
                processAfterValidateResponse(response?.toString())
            }
        }
    }

    /**
     * Fills the localized template for the current mode with the code first and the app name
     * second, so the template must take its placeholders in that order.
     */
    private fun otpMessage(otp: String) = String.format(
        Localizer.getLocalizerString(
            if (args.loginWith.equals("email", true)) "k_r25_s2_otp_email_message" else "k_r25_s2_otp_message"
        ),
        otp,
        getString(R.string.app_name)
    )

    /**
     * Both progress helpers do nothing when the fragment is detached or its activity is not a
     * BaseNavigationActivity.
     */
    private fun showProgress() {
        (activity as? BaseNavigationActivity)?.showProgress()
    }
    
    private fun hideProgress() {
        (activity as? BaseNavigationActivity)?.hideProgress()
    }
}
