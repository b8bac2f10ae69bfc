/*
 * Collects a driver's remaining profile details and submits them: names, email, gender, photo, an
 * optional referral id and, in one configuration, country code, mobile number and passwords.
 * onViewCreated creates AuthViewModel, then initView localizes and wires the inputs, then
 * loadAndSaveLocalState fills the fields from view-model values first, navigation arguments second
 * and the logged driver last. Text watchers copy each edit into AuthViewModel so typed values
 * survive view recreation. On Continue, validateFields gates processCompleteProfile, which builds
 * a flat string map and passes it to MainActivity, either to complete the profile or to register a
 * user. Picked images come back through the image callbacks at the end, and
 * baseViewModel.pictureBitmap is shown, validated and uploaded.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageLoader
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.databinding.FragmentCompleteProfileBinding
import com.driver.tripmastercameroon.grepixutils.WebService
import com.driver.tripmastercameroon.model.CountryCode
import com.driver.tripmastercameroon.modules.newAuthModule.adapters.CountryCodeAdapter
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity
import com.driver.tripmastercameroon.modules.newAuthModule.ui.baseFragment.BaseViewModelFragment
import com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository.AuthViewModel
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.MyClickableSpan
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.UtilsKt
import com.driver.tripmastercameroon.utils.UtilsKt.Companion.customTextView
import com.driver.tripmastercameroon.utils.UtilsKt.Companion.setAutoDetectedCountry
import com.driver.tripmastercameroon.utils.showSnackBar
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * controller, baseViewModel, selectImage and cropImage are used here but not declared in this
 * class.
 */
class CompleteProfileFragment : BaseViewModelFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCompleteProfileBinding
    /**
     * A non-null email or phone argument locks the matching input in loadAndSaveLocalState, and a
     * non-null phone also selects the phone registration endpoint.
     */
    internal val args: CompleteProfileFragmentArgs by navArgs()
    /**
     * Scoped to this fragment through ViewModelProvider(this), so its fields outlive a destroyed
     * and recreated view while the fragment stays alive.
     */
    internal lateinit var viewModel: AuthViewModel

    private lateinit var adapterGender: ArrayAdapter<String>
    private lateinit var countryCodeAdapter: CountryCodeAdapter
    /**
     * The edit text of tilCountryCode, set in initView; setSelectedCountryCode writes to it, so
     * that method must not run before initView.
     */
    internal lateinit var spCountryCode: MaterialAutoCompleteTextView
    private lateinit var spGender: MaterialAutoCompleteTextView

    /**
     * Only delegates; all setup happens once the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCompleteProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initView and loadAndSaveLocalState, because both read and write
        // viewModel.
        viewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        initView()
        // Back logs the session out first and only then returns to the main auth screen.
        binding.ivBack.setOnClickListener {
            controller.logout()
            findNavController().navigate(R.id.action_completeProfileFragment_to_mainAuthFragment)
        }

        // The referral id input appears only when WebService.check("erf") is true; its text is
        // still read on Continue either way.
        binding.tilRefId.visibility = if (!WebService.check("erf")) View.GONE else View.VISIBLE

        binding.ivPickProfile.setOnClickListener {
            selectImage()
        }

        binding.ivProfileImage.setOnClickListener {
            selectImage()
        }
        // The referral id is read before validation, but the request is built only when every
        // check in validateFields passes.
        binding.btnContinue.setOnClickListener { view ->
            UtilsKt.hideKeyboard(activity)
            val refIdValue = binding.tilRefId.editText?.text.toString().trim()
            if (validateFields(view)) {
                processCompleteProfile(refIdValue)
            }
        }

        // Runs after initView, so the gender and country code inputs already exist when saved
        // values are restored.
        loadAndSaveLocalState()
        // This condition matches needsPhoneRegistration in validateFields and the branch in
        // processCompleteProfile; the three must change together or hidden fields would be
        // validated, or visible ones ignored.
        if(!WebService.check("eotpld") && !controller.isLoggedIn())
        {
            binding.tilCountryCode.visibility = View.VISIBLE
            binding.tilMobileNo.visibility = View.VISIBLE
            binding.tilPassword.visibility = View.VISIBLE
            binding.tilConfirmPassword.visibility = View.VISIBLE
        }
    }

    /**
     * The watchers are registered before the setText calls below, so restored or argument values
     * also flow back into viewModel.
     */
    private fun loadAndSaveLocalState() {
        val driver = controller.loggedDriver

        binding.tilFirstName.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.firstName = s.toString()
            }
        })

        binding.tilLastName.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.lastName = s.toString()
            }
        })

        binding.tilRefId.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.refId = s.toString()
            }
        })

        binding.tilMobileNo.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.phoneNumber = s.toString()
            }
        })

        binding.tilEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.email = s.toString()
            }
        })

        // A non-null view-model value wins even when empty, so a name the user cleared stays
        // cleared after recreation; otherwise the argument is used, then the logged driver's name.
        if (viewModel.firstName != null) {
            binding.tilFirstName.editText?.setText(viewModel.firstName)
        } else if (!Utils.isNullOrEmpty(args.firstName)) {
            binding.tilFirstName.editText?.setText(args.firstName)
        } else if (driver != null && !Utils.isNullOrEmpty(driver.d_fname)) {
            binding.tilFirstName.editText?.setText(driver.d_fname)
        }

        if (viewModel.lastName != null) {
            binding.tilLastName.editText?.setText(viewModel.lastName)
        } else if (!Utils.isNullOrEmpty(args.lastName)) {
            binding.tilLastName.editText?.setText(args.lastName)
        } else if (driver != null && !Utils.isNullOrEmpty(driver.d_lname)) {
            binding.tilLastName.editText?.setText(driver.d_lname)
        }

        // The referral id is restored only from the view model and has no argument or driver
        // fallback.
        binding.tilRefId.editText?.setText(viewModel.refId)

        // Photo priority: a picked bitmap first; for a logged driver, the argument URL when the
        // driver has no stored path, else the server path; with no driver, the argument URL.
        if (baseViewModel.pictureBitmap != null) {
            binding.ivProfileImage.setImageBitmap(baseViewModel.pictureBitmap)
        }

        else if (driver != null) {
            if (driver.isProfileImagePathEmpty() && args.profilePicture != null) {
                // Volley's ImageLoader can call onResponse with a null bitmap while the image is
                // still loading, hence the null checks; errors are ignored and the current image
                // stays.
                WebService.getImageLoader(context).get(args.profilePicture,
                    object : ImageLoader.ImageListener {
                        override fun onResponse(
                            response: ImageLoader.ImageContainer?,
                            isImmediate: Boolean
                        ) {
                            response?.let { container ->
                                container.bitmap?.let { binding.ivProfileImage.setImageBitmap(it) }
                            }
                        }

                        override fun onErrorResponse(error: VolleyError?) {}
                    })
            }
            else {
                // Appends driver.d_profile_image_path to a fixed base URL; this branch also runs
                // when the path is empty but no argument picture exists.
                WebService.getImageLoader(context).get(
                    "https://apps.driverhub.example/webservices/images/originals/" + driver.d_profile_image_path,
                    object : ImageLoader.ImageListener {
                        override fun onResponse(
                            response: ImageLoader.ImageContainer?,
                            isImmediate: Boolean
                        ) {
                            response?.let { container ->
                                container.bitmap?.let { binding.ivProfileImage.setImageBitmap(it) }
                            }
                        }

                        override fun onErrorResponse(error: VolleyError?) {}
                    })
            }
        }
        else if (args.profilePicture != null) {
            WebService.getImageLoader(context)
                .get(args.profilePicture, object : ImageLoader.ImageListener {
                    override fun onResponse(
                        response: ImageLoader.ImageContainer?,
                        isImmediate: Boolean
                    ) {
                        response?.let { container ->
                            container.bitmap?.let { binding.ivProfileImage.setImageBitmap(it) }
                        }
                    }

                    override fun onErrorResponse(error: VolleyError?) {}
                })
        }

        // Email is editable only when no email argument was passed; a saved view-model value still
        // takes precedence over the argument for the text.
        binding.tilEmail.isEnabled = (args.email == null)
        val emailArg = if (viewModel.email != null) viewModel.email else args.email
        binding.tilEmail.editText?.setText(emailArg)

        binding.tilMobileNo.isEnabled = (args.phone == null)
        val phoneArg = if (viewModel.phoneNumber != null) viewModel.phoneNumber else args.phone
        binding.tilMobileNo.editText?.setText(phoneArg)
        // The country code follows the mobile field, so a phone passed in locks both inputs
        // together.
        binding.tilCountryCode.isEnabled = binding.tilMobileNo.isEnabled

    }

    /**
     * Applies localized labels and sets the input rules: space stripping, the phone length limit,
     * country code search, the read-only date field and the gender dropdown.
     */
    private fun initView() {
        // The same "tnc" check in validateFields makes the checkbox mandatory whenever this layout
        // is shown.
        if(WebService.check("tnc"))
        {
            binding.layoutTermsConditions.visibility = View.VISIBLE
        }
        // The sentence is built from four localized parts; the second array lists the substrings
        // to make clickable, and the third gives their spans in the same order, terms first and
        // privacy policy second.
        customTextView(binding.tvTermsConditions,
            String.format(
                "%s %s %s %s",
                Localizer.getLocalizerString("k_6_s12_terms_and_conditions"),
                Localizer.getLocalizerString("k_6_s12_terms_and_conditions_title"),
                Localizer.getLocalizerString("k_2_s4_and"),
                Localizer.getLocalizerString("k_r2_s3_privacy_policy")
            ),
            arrayOf(
                Localizer.getLocalizerString("k_6_s12_terms_and_conditions_title"),
                Localizer.getLocalizerString("k_r2_s3_privacy_policy")
            ),
            arrayOf(
                object :
                    MyClickableSpan(true, true, resources.getColor(R.color.theme)) {
                    override fun onClick(widget: View) {
                        if (isClickable) {
                            // Opens the web page screen with the URL stored under the "tnc"
                            // setting and the terms title.
                            findNavController().navigate(
                                R.id.webPageFragment,
                                WebPageFragmentArgs(
                                    controller.getSettingsValueForKeyEmpty("tnc"),
                                    Localizer.getLocalizerString("k_6_s12_terms_and_conditions_title"),
                                ).toBundle()
                            )
                        }
                    }
                }, object :
                    MyClickableSpan(true, true, resources.getColor(R.color.theme)) {
                    override fun onClick(widget: View) {
                        if (isClickable) {
                            // Same as the terms span, but reads the URL from the "enable_pp"
                            // setting.
                            findNavController().navigate(
                                R.id.webPageFragment,
                                WebPageFragmentArgs(
                                    controller.getSettingsValueForKeyEmpty("enable_pp"),
                                    Localizer.getLocalizerString("k_r2_s3_privacy_policy"),
                                ).toBundle()
                            )
                        }
                    }
                })
        )

        binding.tilFirstName.hint = Localizer.getLocalizerString("k_1_s2_fname")
        binding.tilLastName.hint = Localizer.getLocalizerString("k_3_s2_lname")
        binding.tilEmail.hint = Localizer.getLocalizerString("k_r8_s2_email")
        binding.tilRefId.hint = Localizer.getLocalizerString("k_15_s2_referral_id")
        binding.btnContinue.text = Localizer.getLocalizerString("k_s10_contne")

        binding.tilGender.hint = Localizer.getLocalizerString("k_r7_s2_gender")
        binding.tilMobileNo.hint = Localizer.getLocalizerString("k_2_s1_mobile_number_hint")
        binding.tilMobileNo.placeholderText = Localizer.getLocalizerString("")
        binding.tilFirstName.placeholderText = Localizer.getLocalizerString("k_2_s2_fname_hint")
        binding.tilLastName.placeholderText = Localizer.getLocalizerString("k_4_s2_lname_hint")
        binding.tilEmail.placeholderText = Localizer.getLocalizerString("k_6_s3_email_address")
        binding.tilRefId.placeholderText = Localizer.getLocalizerString("k_15_s2_referral_id")
        binding.tilPassword.hint = Localizer.getLocalizerString("k_11_s2_password")
        binding.tilPassword.placeholderText =
            Localizer.getLocalizerString("k_4_s1_enter_password_hint")
        binding.tilConfirmPassword.hint =
            Localizer.getLocalizerString("k_13_s2_confirm_password")
        binding.tilConfirmPassword.placeholderText =
            Localizer.getLocalizerString("k_14_s2_confirm_password_hint")

        // Removing spaces with setText re-enters this watcher, but the second pass finds no space
        // and stops, so there is no loop.
        binding.tilPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val str = editable.toString()
                if (str.isNotEmpty()) {
                    if (str.contains(" ")) {
                        binding.tilPassword.editText?.error =
                            Localizer.getLocalizerString("k_7_s1_psd_space_nt_allowed")
                        binding.tilPassword.editText?.setText(str.replace(" ".toRegex(), ""))
                    }
                }
            }
        })
        // Applies the same space stripping to the confirmation field, so the two values stay
        // comparable in validateFields.
        binding.tilConfirmPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val str = editable.toString()
                if (str.isNotEmpty()) {
                    if (str.contains(" ")) {
                        binding.tilConfirmPassword.editText?.error =
                            Localizer.getLocalizerString("k_7_s1_psd_space_nt_allowed")
                        binding.tilConfirmPassword.editText?.setText(str.replace(" ".toRegex(), ""))
                    }
                }
            }
        })
        binding.tilMobileNo.editText?.apply {
            // Reads "max_phone_length" with a default of "12"; validateFields checks the same key,
            // so the input cap and the validation limit agree. A non-numeric value would throw in
            // toInt.
            val maxPhoneLength =
                controller.getConstantsValueForKeyEmpty("max_phone_length", "12").toInt()
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxPhoneLength))
        }

        binding.tilCountryCode.hint = Localizer.getLocalizerString("k_s10_cout_code")
        // Starts empty; the countryCodes observer below fills it.
        countryCodeAdapter = CountryCodeAdapter(
            requireContext(),
            R.layout.item_country_code,
            ArrayList()
        )

        spCountryCode =
            binding.tilCountryCode.editText as MaterialAutoCompleteTextView
        // Suggestions start after one typed character.
        spCountryCode.threshold = 1
        spCountryCode.setAdapter(countryCodeAdapter)
        spCountryCode.setOnItemClickListener { adapterView, view, position, id ->
            setSelectedCountryCode(countryCodeAdapter.getItemObject(position))
        }
        // Once a code is selected, the field holds a formatted text such as "AB +12" (6 chars).
        // Typing or deleting any character changes the length, so the whole field is cleared and
        // the user picks again instead of editing part of it.
        spCountryCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val currentText = s.toString()

                // Editing a selected country code clears the whole field
                if (viewModel.countryCodeText != null
                    && viewModel.countryCodeText!!.isNotEmpty()
                    && currentText.isNotEmpty()) {

                    // When setSelectedCountryCode sets the text, countryCodeText already equals
                    // the new text and the lengths match, so this branch is skipped.
                    if (viewModel.selectedCountryCode != null
                        && viewModel.countryCodeText!!.length != currentText.length) {
                        viewModel.countryCodeText = null
                        // Clearing the text re-enters the watcher with empty text, which runs the
                        // empty-text branch below and resets the selection.
                        spCountryCode.setText("", true)
                        return
                    }
                }

                // An empty field drops the selection and puts the full list back into the adapter.
                if (currentText.isEmpty()) {
                    setSelectedCountryCode(null)
                    lifecycleScope.launch {
                        viewModel.countryCodes.value?.let { countryCodeAdapter.setItems(it) }
                    }
                }
                else {
                    // Free text typed without a selection is stored as is; processCompleteProfile
                    // sends a country code only from selectedCountryCode.
                    viewModel.countryCodeText = currentText
                }
            }
        })
        // Refills the adapter each time the view-model list changes, tied to the view lifecycle.
        viewModel.countryCodes.observe(viewLifecycleOwner) { countryCodeAdapter.setItems(it) }

        // Passes "CM" to the auto-detection helper; a null result, for example when activity is
        // null, clears the selection through setSelectedCountryCode.
        lifecycleScope.launch {
            val code = activity?.let { setAutoDetectedCountry(it, "CM") }
            withContext(Dispatchers.Main) {
                setSelectedCountryCode(code)
            }
        }

        // No keyboard input is accepted; the date is only set through the picker, which opens on a
        // click or when the field gains focus.
        binding.tilDateOfBirth.editText?.inputType = InputType.TYPE_NULL
        binding.tilDateOfBirth.editText?.keyListener = null
        binding.tilDateOfBirth.editText?.setOnClickListener {
            getDate()
        }
        binding.tilDateOfBirth.editText?.setOnFocusChangeListener { view1, b ->
            if (b) {
                getDate()
            }
        }


        // Gender options come from viewModel.genderArray; item 0 is shown by default, and
        // processCompleteProfile does not send d_gender while item 0 is selected.
        adapterGender =
            ArrayAdapter(requireContext(), R.layout.list_item_city, viewModel.genderArray)
        spGender = binding.tilGender.editText as MaterialAutoCompleteTextView
        spGender.setAdapter(adapterGender)
        spGender.setOnItemClickListener { parent, view, position, id ->
            viewModel.selectedGender = adapterGender.getItem(position)
        }
        // Passing false as the filter argument sets the text without filtering or opening the
        // dropdown.
        spGender.setText(
            if (viewModel.selectedGender == null) adapterGender.getItem(
                0
            ) else viewModel.selectedGender, false
        )
    }

    /**
     * A non-null item is stored and shown, for example codeStr "ab" and code "12" become "AB +12",
     * with the cursor at the end, focus cleared and the item's icon set. Null clears both
     * view-model fields and resets the icon but leaves the field text unchanged.
     */
    fun setSelectedCountryCode(item: CountryCode?) {
        if (null != item) {

            viewModel.selectedCountryCode = item
            viewModel.countryCodeText = String.format(
                "%s +%s",
                item.codeStr.uppercase(Locale.getDefault()),
                item.code
            )
            spCountryCode.setText(viewModel.countryCodeText, false)
            spCountryCode.setSelection(spCountryCode.text.toString().length)
            spCountryCode.clearFocus()
            binding.tilCountryCode.setStartIconDrawable(item.iconResId)
        }
        else {
            viewModel.countryCodeText = null
            viewModel.selectedCountryCode = null
            binding.tilCountryCode.setStartIconDrawable(R.drawable.ic_phone)
        }
    }
    /**
     * Builds the request map from the inputs; optional keys are added only when their value is
     * non-empty or present.
     */
    private fun processCompleteProfile(refIdValue: String) {
        val jsonParams: MutableMap<String, String> = HashMap()

        // Lowercased, as in validateFields.
        val email = binding.tilEmail.editText?.text.toString().lowercase(Locale.getDefault())
        val isEnabledBiometric: Boolean = WebService.check("eotpld")
        // Phone, country code and password keys are sent only under the same condition that shows
        // those inputs in onViewCreated.
        if (!isEnabledBiometric && !controller.isLoggedIn()) {
            val password = binding.tilPassword.editText?.text.toString()
            // Uses the same two Utils normalizations as validateFields, so the validated number is
            // the one sent.
            val mobile = Utils.removedFirstZeroMobileNumber(
                Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString())
            )

            if (mobile.isNotEmpty()) {
                jsonParams["d_phone"] = mobile
            }
            viewModel.selectedCountryCode?.let {
                jsonParams["c_code"] = it.code
                jsonParams["iso_code"] = it.codeStr
            }
            if (password.isNotEmpty()) {
                jsonParams["d_password"] = password
                // The flag is sent only together with a non-empty password.
                jsonParams["is_password_required"] = "1"
            }
        }
        if (email.isNotEmpty()) {
            jsonParams["d_email"] = email
        }
        jsonParams["d_fname"] = binding.tilFirstName.editText?.text.toString()
        jsonParams["d_lname"] = binding.tilLastName.editText?.text.toString()
        // The localized label is converted with Utils; d_gender is added only for a non-empty
        // selection that differs from genderArray[0].
        var genderValue: String = Utils.getGenderValueFromLocalizedText(viewModel.selectedGender ?: "")
        viewModel.selectedGender?.let {
            if (it.isNotEmpty() && viewModel.genderArray[0] != viewModel.selectedGender) {
                jsonParams["d_gender"] = genderValue
            }
        }

        // The device type and token are sent as a pair, and only when a saved token exists.
        val reg_id = Controller.getSaveDiceToken()
        if (reg_id != null) {
            jsonParams["d_device_type"] = "Android"
            jsonParams["d_device_token"] = reg_id
        }
        if (refIdValue.isNotEmpty()) {
            jsonParams["ref_id"] = refIdValue
        }

        // A picked or cropped bitmap is sent as a base64 JPEG string along with its type; with no
        // bitmap, neither key is sent.
        baseViewModel.pictureBitmap?.let {
            val encodedImage = Utils.getEncoded64ImageStringFromBitmap(it, Bitmap.CompressFormat.JPEG)
            jsonParams["driver_image"] = encodedImage
            jsonParams["image_type"] = "jpg"
        }
        // Device brand, product, model and SDK level are sent on every submit.
        jsonParams["dev_type"] = "${Build.BRAND} ${Build.PRODUCT} ${Build.MODEL}"
        jsonParams["os_ver"] = "${Build.VERSION.SDK_INT}"
        jsonParams["app_ver"] = "1.0.34"
        jsonParams["is_return_details"] = "1"

        // This is the inverse of the registration condition; the request is dropped when the
        // activity is not a MainActivity, because `as?` then yields null.
        if (WebService.check("eotpld") || controller.isLoggedIn()) {
            (activity as? MainActivity)?.completeProfile(jsonParams)
        }
        else {
            (activity as? MainActivity)?.let {
                // A phone argument selects the phone registration endpoint; otherwise the plain
                // registration endpoint is used. On success, the callback navigates home.
                val subPath = if (args.phone != null)
                    "https://apps.driverhub.example/webservices/1.1.4/index.php/driverapi/phregistration?"
                else
                    "https://apps.driverhub.example/webservices/1.1.4/index.php/driverapi/registration?"
                it.registerUser(jsonParams, {
                    (activity as? MainActivity)?.navigateToHomePage(true)
                }, subPath
                )
            }
        }
    }

    /**
     * Checks run in a fixed order: photo, first name, last name, the phone and password block,
     * then terms. The first failure shows a snackbar, may focus its field, and returns false.
     */
    private fun validateFields(view: View): Boolean {
        val firstName = binding.tilFirstName.editText?.text.toString().trim()
        val lastName = binding.tilLastName.editText?.text.toString().trim()
        val password = binding.tilPassword.editText?.text.toString()
        val confPassword = binding.tilConfirmPassword.editText?.text.toString()
        val email = binding.tilEmail.editText?.text.toString().lowercase(Locale.getDefault())
        val mobile = Utils.removedFirstZeroMobileNumber(
            Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString())
        )

        // With no logged driver this is true, so a picked bitmap is then required.
        val isProfileImageEmpty = controller.loggedDriver?.isProfileImagePathEmpty() ?: true
        val isEnabledForBiometric = WebService.check("eotpld")
        val needsPhoneRegistration = !isEnabledForBiometric && !controller.isLoggedIn()

        if (null == baseViewModel.pictureBitmap && isProfileImageEmpty) {
            view.showSnackBar(Localizer.getLocalizerString("k_18_s2_plz_add_profile_picture"))
            return false
        }
        if (firstName.isEmpty()) {
            binding.tilFirstName.requestFocus()
            view.showSnackBar(Localizer.getLocalizerString("k_18_s2_plz_enter_first_name"))
            return false
        }

        if (lastName.isEmpty()) {
            binding.tilLastName.requestFocus()
            view.showSnackBar(Localizer.getLocalizerString("k_19_s2_plz_enter_last_name"))
            return false
        }

        if (needsPhoneRegistration) {
            // matches() requires the whole number to be digits. With the default limits of 8 and
            // 12, "12345678" passes, while "1234-5678" and "1234567" fail.
            val emailWithCodeReg = Pattern.compile("\\d+")
            if (viewModel.selectedCountryCode == null) {
                binding.btnContinue.showSnackBar(Localizer.getLocalizerString("k_10_s1_plz_sel_country_code"))
                return false
            }
            if (mobile.length < controller.getConstantsValueForKeyEmpty("min_phone_length", "8").toInt() || mobile.length > controller.getConstantsValueForKeyEmpty("max_phone_length", "12").toInt() || !emailWithCodeReg.matcher(mobile).matches()) {
                binding.btnContinue.showSnackBar(Localizer.getLocalizerString("k_21_s2_plz_enter_valid_mobile_number"))
                binding.tilMobileNo.editText?.requestFocus()
                return false
            }
            // Length is measured after trimming characters up to ' '; "min_password_length" has no
            // default here, and the message is formatted with that same number.
            if (password.trim { it <= ' ' }.length < controller.getConstantsValueForKey("min_password_length").toInt()) {
                binding.btnContinue.showSnackBar(String.format(Locale.ENGLISH, Localizer.getLocalizerString("k_41_s6_Password_should_be_at_least_4_char"), controller.getConstantsValueForKey("min_password_length").toInt()))
                binding.tilPassword.editText?.requestFocus()
                return false
            }
            if (confPassword.trim { it <= ' ' }.length < controller.getConstantsValueForKey("min_password_length").toInt()) {
                binding.btnContinue.showSnackBar(Localizer.getLocalizerString("k_23_s2_plz_enter_confirm_password"))
                binding.tilConfirmPassword.editText?.requestFocus()
                return false
            }
            // Compares the untrimmed values, so differing leading or trailing characters still
            // count as a mismatch.
            if (password != confPassword) {
                binding.btnContinue.showSnackBar(Localizer.getLocalizerString("k_25_s2_password_not_match"))
                binding.tilConfirmPassword.editText?.requestFocus()
                return false
            }
        }
        // Required only while the terms layout is shown, under the same check used in initView.
        if(WebService.check("tnc"))
        {
            if (!binding.cbTermsConditions.isChecked) {
                view.showSnackBar(Localizer.getLocalizerString("k_6_s12_please_terms_and_conditions"))
                return false
            }
        }
        return true
    }


    /**
     * Opens the picker at the date currently in the field when it parses as dd/MM/yyyy, and
     * otherwise at the current time; setEnd bounds the calendar at the current time.
     */
    private fun getDate() {
        var date: Date? = null
        var TODAY = binding.tilDateOfBirth.editText?.text.toString()
        val calendar = Calendar.getInstance()
        if (TODAY.isNotEmpty()) {
            val dfd = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            try {
                // A parse failure is ignored, leaving the calendar at the current time.
                date = dfd.parse(TODAY)
            } catch (_: Exception) {
            }
            if (null != date) {
                calendar.time = date
            }
        }
        val constraintsBuilder = CalendarConstraints.Builder()
            .setOpenAt(calendar.timeInMillis)
            .setEnd(Calendar.getInstance().timeInMillis)
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText(Localizer.getLocalizerString("Select date of birth"))
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setCalendarConstraints(constraintsBuilder.build())
        val datePickerDialog = builder.build()
        datePickerDialog.show(childFragmentManager, "datePicker")
        // The selection is formatted with the same dd/MM/yyyy pattern parsed above, so reopening
        // the picker starts at the chosen date.
        datePickerDialog.addOnPositiveButtonClickListener { selection ->
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            TODAY = formatter.format(selection)

            binding.tilDateOfBirth.editText?.setText(TODAY)
        }
    }

    /**
     * Crops the returned URI only when baseViewModel.pictureBitmap is already non-null.
     */
    override fun onStorageImageResult(pictureUri: Uri?) {
        baseViewModel.pictureBitmap?.let {
            cropImage(false, pictureUri)
        }
    }

    /**
     * Crops from the camera path, with true and no URI, only when both the bitmap and
     * tempCameraImagePath are set.
     */
    override fun onCameraImageResult() {
        baseViewModel.pictureBitmap?.let {
            baseViewModel.tempCameraImagePath?.let {
                cropImage(true, null)
            }
        }
    }

    /**
     * Shows the cropped bitmap; validateFields checks this same field and processCompleteProfile
     * encodes it.
     */
    override fun onCropImageResult() {
        binding.ivProfileImage.setImageBitmap(baseViewModel.pictureBitmap)
    }
}
