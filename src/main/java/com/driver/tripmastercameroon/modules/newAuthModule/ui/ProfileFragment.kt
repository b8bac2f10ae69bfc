/*
 * Shows and edits the signed-in driver's profile. onViewCreated reads the driver from the
 * controller, or forces a logout when there is none. It then builds the country-code and gender
 * pickers, fills the fields and starts read-only until the edit switch is turned on. Save sends
 * names, gender and any picked photo, stores the driver from the reply, and then opens the OTP
 * flow in MainActivity when the phone, its country or the e-mail differ from the stored values.
 * The picked bitmap stays in the shared baseViewModel from picking to cropping to upload. Deleting
 * the account and logging out both end in signOut, which clears the session and restarts the auth
 * screen in a fresh task.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.activities.DocUploadActivity
import com.driver.tripmastercameroon.databinding.FragmentProfileBinding
import com.driver.tripmastercameroon.grepixutils.WebService
import com.driver.tripmastercameroon.model.CountryCode
import com.driver.tripmastercameroon.model.Driver
import com.driver.tripmastercameroon.modules.newAuthModule.adapters.CountryCodeAdapter
import com.driver.tripmastercameroon.modules.newAuthModule.main.BaseNavigationActivity
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity
import com.driver.tripmastercameroon.modules.newAuthModule.ui.baseFragment.BaseViewModelFragment
import com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository.AuthViewModel
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.custom.DeleteAccountView
import com.driver.tripmastercameroon.utils.custom.DeleteAccountWOPView
import com.driver.tripmastercameroon.utils.showSnackBar
import com.driver.tripmastercameroon.webservice.DeviceTokenService
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The driver's profile (ProfileActivity): details and photo, edited behind the edit switch and
 * saved through driverapi/updatedriverprofile. A new phone or e-mail is not saved here: it is
 * verified by OTP in LoginFragment's is_verifying mode (MainActivity). The account is deleted
 * after the check of DeleteAccountView (last digits of the phone) or DeleteAccountWOPView.
 */
class ProfileFragment : BaseViewModelFragment(), DeleteAccountView.TripOtpViewCallBack {

    internal lateinit var binding: FragmentProfileBinding
    /**
     * Scoped to this fragment: it holds the country codes, the chosen gender and the chosen
     * country code, while the picked photo lives in baseViewModel.
     */
    internal lateinit var viewModel: AuthViewModel
    internal lateinit var spCountryCode: MaterialAutoCompleteTextView
    private lateinit var countryCodeAdapter: CountryCodeAdapter
    private lateinit var adapterGender: ArrayAdapter<String>
    private lateinit var spGender: MaterialAutoCompleteTextView
    private lateinit var deleteAccountView: DeleteAccountView
    private lateinit var deleteAccountWOPView: DeleteAccountWOPView

    companion object {
        fun newInstance() = ProfileFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        val driver = controller.loggedDriver
        // The return stops initView, showDriver and the listeners from running once forceLogout
        // has been called.
        if (driver == null) {
            controller.forceLogout(requireActivity())
            return
        }
        // Order matters: showDriver uses spGender and adapterGender, which initView assigns, so
        // swapping the calls throws UninitializedPropertyAccessException. setEditMode(false) then
        // locks the filled fields.
        initView()
        showDriver(driver)
        setEditMode(false)

        binding.ivBack.setOnClickListener { activity?.finish() }
        // saveProfile also unchecks the switch after a successful save, which fires this listener
        // and locks the fields again.
        binding.editSwitch.setOnCheckedChangeListener { _, isChecked -> setEditMode(isChecked) }
        binding.ivPickProfile.setOnClickListener { selectImage() }
        // Outside edit mode a tap on the photo does nothing, and the pick icon is hidden then.
        binding.ivProfileImage.setOnClickListener { if (binding.editSwitch.isChecked) selectImage() }
        // The clicked button is passed so the snackbar of a failed check has a view to attach to.
        binding.btnSave.setOnClickListener { if (validateFields(it)) saveProfile() }
        binding.tvVerifyPhone.setOnClickListener { verify("phone") }
        binding.tvVerifyEmail.setOnClickListener { verify("email") }
        binding.btnUploadDocuments.setOnClickListener {
            startActivity(Intent(requireContext(), DocUploadActivity::class.java))
        }
        binding.btnLogout.setOnClickListener { signOut() }

        // Both views get this fragment as their callback; onValidInputEnteredForDeleteAccount is
        // what runs once their check is passed.
        deleteAccountView = DeleteAccountView(requireActivity(), this, binding.deleteAccountLayout)
        deleteAccountWOPView = DeleteAccountWOPView(requireActivity(), this, binding.deleteAccountLayoutWop)
        binding.btnDeleteAccount.setOnClickListener {
            // Reads the stored driver at click time, so a phone saved since the screen opened
            // counts. A null driver or null phone picks the check without phone digits.
            if (Utils.isNullOrEmpty(controller.loggedDriver?.d_phone)) deleteAccountWOPView.show()
            else deleteAccountView.show()
        }
    }

    private fun initView() {
        binding.tilFirstName.hint = Localizer.getLocalizerString("k_1_s2_fname")
        binding.tilLastName.hint = Localizer.getLocalizerString("k_3_s2_lname")
        binding.tilEmail.hint = Localizer.getLocalizerString("k_r8_s2_email")
        binding.tilGender.hint = Localizer.getLocalizerString("k_r7_s2_gender")
        binding.tilMobileNo.hint = Localizer.getLocalizerString("k_2_s1_mobile_number_hint")
        binding.tilCountryCode.hint = Localizer.getLocalizerString("k_s10_cout_code")
        binding.editSwitch.text = Localizer.getLocalizerString("k_s7_edit")
        binding.btnSave.text = Localizer.getLocalizerString("k_34_s6_save")
        binding.btnLogout.text = Localizer.getLocalizerString("k_16_s4_a1_logout")
        binding.btnDeleteAccount.text = Localizer.getLocalizerString("k_s7_dte_ac")
        binding.btnUploadDocuments.text = Localizer.getLocalizerString("k_7_s4_upload_docs")
        binding.tvVerifyPhone.text = Localizer.getLocalizerString("k_s7_vfy_phone")
        binding.tvVerifyEmail.text = Localizer.getLocalizerString("k_s7_vfy_eml_adrs")
        // Bank details and the password change have no job on this screen.
        binding.layoutBankParnetInfo.visibility = View.GONE
        binding.layoutBankInfo.visibility = View.GONE
        binding.switchBankInfo.visibility = View.GONE
        binding.tvBankInfo.visibility = View.GONE
        binding.layoutPassword.visibility = View.GONE
        binding.tvEditProfileUpdatePass.visibility = View.GONE

        // Starts empty; the list arrives later from the countryCodes observer.
        countryCodeAdapter = CountryCodeAdapter(requireContext(), R.layout.item_country_code, ArrayList())
        spCountryCode = binding.tilCountryCode.editText as MaterialAutoCompleteTextView
        spCountryCode.setAdapter(countryCodeAdapter)
        spCountryCode.setOnItemClickListener { _, _, position, _ ->
            setSelectedCountryCode(countryCodeAdapter.getItemObject(position))
        }
        spCountryCode.setOnClickListener {
            // The coroutine is tied to the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch { DelayedShowCountryDropDown(this@ProfileFragment).show() }
        }
        // Observed with the view's lifecycle, so updates stop when the view is destroyed; each
        // emission replaces the adapter's items.
        viewModel.countryCodes.observe(viewLifecycleOwner) { countryCodeAdapter.setItems(it) }

        // Entry 0 of genderArray acts as "none chosen": showDriver shows it when the driver has no
        // gender, and saveProfile does not send it.
        adapterGender = ArrayAdapter(requireContext(), R.layout.list_item_city, viewModel.genderArray)
        spGender = binding.tilGender.editText as MaterialAutoCompleteTextView
        spGender.setAdapter(adapterGender)
        spGender.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectedGender = adapterGender.getItem(position)
        }
    }

    private fun showDriver(driver: Driver) {
        binding.tilFirstName.editText?.setText(driver.d_fname)
        binding.tilLastName.editText?.setText(driver.d_lname)
        binding.tilEmail.editText?.setText(driver.d_email)
        binding.tilMobileNo.editText?.setText(driver.d_phone)
        viewModel.selectedGender = Utils.getGenderLocalizedTextFromValue(driver.d_gender)
        // filter false sets the text without filtering the list or opening the drop-down.
        spGender.setText(if (Utils.isNullOrEmpty(viewModel.selectedGender)) adapterGender.getItem(0) else viewModel.selectedGender, false)
        // A phone-less account shows its e-mail. Otherwise, c_code "237" with d_phone "6xxxxxxxx"
        // gives "+237 6xxxxxxxx".
        binding.tvPhoneEmail.text = if (Utils.isNullOrEmpty(driver.d_phone)) driver.d_email
            else String.format(Locale.ENGLISH, "+%s %s", driver.c_code, driver.d_phone)
        // The app_prefix constant and the driver id are joined without a separator, so prefix "AB"
        // and id "42" give "AB42".
        binding.tvRefId.text = String.format("%s: %s%s", Localizer.getLocalizerString("k_15_s2_referral_id"),
            controller.getConstantsValueForKeyEmpty("app_prefix"), driver.driverId)
        // d_rating is a string; a null or non-numeric value shows zero stars.
        binding.ratingBar1.rating = driver.d_rating?.toFloatOrNull() ?: 0f
        // Runs on the IO dispatcher inside lifecycleScope, so it stops with the fragment.
        lifecycleScope.launch(Dispatchers.IO) { DetectCountryCode(this@ProfileFragment, driver).detect() }
        // A picked but unsaved photo comes before the server's photo. After a save the bitmap is
        // cleared first, so the server's photo is loaded instead.
        if (baseViewModel.pictureBitmap != null) {
            binding.ivProfileImage.setImageBitmap(baseViewModel.pictureBitmap)
        } else if (!driver.isProfileImagePathEmpty()) {
            // The stored path is relative, so it is appended to the server's originals image
            // folder.
            WebService.getImageLoader(context).get(
                "https://apps.driverhub.example/webservices/images/originals/" + driver.d_profile_image_path,
                ProfileImageListener(this))
        }
    }

    /** Names, gender and photo are saved as typed; a typed phone, country or e-mail opens its OTP check. */
    private fun setEditMode(editing: Boolean) {
        binding.tilFirstName.isEnabled = editing
        binding.tilLastName.isEnabled = editing
        binding.tilGender.isEnabled = editing
        binding.tilMobileNo.isEnabled = editing
        binding.tilCountryCode.isEnabled = editing
        binding.tilEmail.isEnabled = editing
        binding.ivPickProfile.visibility = if (editing) View.VISIBLE else View.GONE
        binding.btnSave.visibility = if (editing) View.VISIBLE else View.GONE
    }

    fun setSelectedCountryCode(item: CountryCode?) {
        // A null item clears the label and restores the phone icon, but leaves the field's text as
        // it was. Item codeStr "cm" with code "237" gives "CM +237".
        viewModel.selectedCountryCode = item
        if (item != null) {
            viewModel.countryCodeText = String.format("%s +%s", item.codeStr.uppercase(Locale.getDefault()), item.code)
            spCountryCode.setText(viewModel.countryCodeText, false)
            binding.tilCountryCode.setStartIconDrawable(item.iconResId)
        } else {
            viewModel.countryCodeText = null
            binding.tilCountryCode.setStartIconDrawable(R.drawable.ic_phone)
        }
    }

    private fun validateFields(view: View): Boolean {
        // Only the two names are required. The check stops at the first empty one and shows a
        // single snackbar; phone and e-mail are not checked here.
        if (binding.tilFirstName.editText?.text.toString().trim().isEmpty()) {
            view.showSnackBar(Localizer.getLocalizerString("k_18_s2_plz_enter_first_name"))
            return false
        }
        if (binding.tilLastName.editText?.text.toString().trim().isEmpty()) {
            view.showSnackBar(Localizer.getLocalizerString("k_19_s2_plz_enter_last_name"))
            return false
        }
        return true
    }

    private fun saveProfile() {
        // Re-read at save time; when no driver is stored, nothing is sent.
        val driver = controller.loggedDriver ?: return
        val params: MutableMap<String, String> = HashMap()
        params["d_fname"] = binding.tilFirstName.editText?.text.toString().trim()
        params["d_lname"] = binding.tilLastName.editText?.text.toString().trim()
        viewModel.selectedGender?.let {
            // Sent only when a real choice was made; the localized label is turned back into the
            // server's value.
            if (it.isNotEmpty() && it != viewModel.genderArray[0]) params["d_gender"] = Utils.getGenderValueFromLocalizedText(it)
        }
        baseViewModel.pictureBitmap?.let {
            // The cropped bitmap goes as Base64 JPEG text together with its type; without a picked
            // photo, neither key is sent.
            params["driver_image"] = Utils.getEncoded64ImageStringFromBitmap(it, Bitmap.CompressFormat.JPEG)
            params["image_type"] = "jpg"
        }
        // The success handler reads the updated driver from the reply; when none can be parsed,
        // the stored driver is kept.
        params["is_return_details"] = "1"
        // A changed phone (or its country) or e-mail goes through its OTP check once this is saved.
        val phone = Utils.removedFirstZeroMobileNumber(Utils.getUSNumberWithZero(binding.tilMobileNo.editText?.text.toString()))
        // An empty typed number never counts as a change. A number differing from d_phone counts,
        // and so does a picked country whose code differs from c_code: the same number with
        // country "33" against stored "237" counts as changed.
        val phoneChanged = phone.isNotEmpty() && (phone != (driver.d_phone ?: "") ||
            (viewModel.selectedCountryCode != null && viewModel.selectedCountryCode?.code != driver.c_code))
        // The typed e-mail is lowercased and then compared with the stored one as it is.
        val email = binding.tilEmail.editText?.text.toString().trim().lowercase(Locale.getDefault())
        val emailChanged = email.isNotEmpty() && email != (driver.d_email ?: "")

        // These flags are worked out before sending because showDriver refills the fields from the
        // saved driver afterwards.
        val activity = activity as? BaseNavigationActivity ?: return
        activity.showProgress()
        // Phone and e-mail are not among the params; they change only through the verification
        // flow.
        DeviceTokenService.sendDeviceTokenToServer(params) { response, isSuccess, _ ->
            activity.hideProgress()
            if (isSuccess) {
                Driver.parseJsonAfterLogin(response.toString())?.let { controller.saveDriver(it) }
                baseViewModel.pictureBitmap = null
                // Uses the controller as the context and comes before the isAdded check, so the
                // toast shows even if the fragment has left.
                Toast.makeText(controller, Localizer.getLocalizerString("k_r35_s1_updated_success"), Toast.LENGTH_SHORT).show()
                // Stops before any view is touched once the fragment is no longer added.
                if (!isAdded) return@sendDeviceTokenToServer
                binding.editSwitch.isChecked = false
                controller.loggedDriver?.let { showDriver(it) }
                // At most one check opens per save, and the phone's comes first.
                if (phoneChanged) verify("phone") else if (emailChanged) verify("email")
            }
        }
    }

    /** LoginFragment in is_verifying mode, in MainActivity, whose updateProfile saves the verified value. */
    private fun verify(loginWith: String) {
        startActivity(Intent(requireContext(), MainActivity::class.java)
            .putExtras(LoginFragmentArgs(loginWith, true).toBundle()))
    }

    /**
     * Runs once DeleteAccountView or DeleteAccountWOPView accepts its input. The deletion flag
     * goes through the same profile update, and the driver is signed out only when the call
     * succeeds; on failure the session stays.
     */
    override fun onValidInputEnteredForDeleteAccount() {
        val activity = activity as? BaseNavigationActivity ?: return
        val params: MutableMap<String, String> = HashMap()
        params["is_delete"] = "1"
        activity.showProgress()
        DeviceTokenService.sendDeviceTokenToServer(params) { _, isSuccess, _ ->
            activity.hideProgress()
            if (isSuccess) signOut()
        }
    }

    private fun signOut() {
        controller.logout()
        val intent = Intent(controller, Utils.getAuthActivity<Any>())
        // Clearing the task keeps back navigation from returning to this screen or any other
        // screen of the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Started from the controller with FLAG_ACTIVITY_NEW_TASK, so the launch does not depend
        // on this activity, which finishes next.
        controller.startActivity(intent)
        activity?.finish()
    }

    override fun onStorageImageResult(pictureUri: Uri?) {
        baseViewModel.pictureBitmap?.let { cropImage(false, pictureUri) }
    }

    override fun onCameraImageResult() {
        baseViewModel.pictureBitmap?.let { baseViewModel.tempCameraImagePath?.let { cropImage(true, null) } }
    }

    override fun onCropImageResult() {
        // Shows the cropped bitmap held in baseViewModel; it is uploaded with the next save and
        // shown again by showDriver until then.
        binding.ivProfileImage.setImageBitmap(baseViewModel.pictureBitmap)
    }
}
