/*
 * Lets a driver choose a new password and sends it to a remote profile-update endpoint. The text
 * views are filled with localized strings when the view is created. Both password fields strip
 * spaces as the user types. The save button hides the keyboard, then runs validatePassword, and
 * only when that passes does updatePassword post the new password with the driver id and key from
 * the navigation arguments. A progress indicator brackets the request through the host activity,
 * and a successful save pops this screen off the back stack.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.databinding.FragmentResetPasswordBinding
import com.driver.tripmastercameroon.grepixutils.WebService
import com.driver.tripmastercameroon.modules.newAuthModule.main.BaseNavigationActivity
import com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository.AuthViewModel
import com.driver.tripmastercameroon.utils.showSnackBar
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.UtilsKt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResetPasswordFragment : Fragment() {

    private val tagStr = ResetPasswordFragment::class.simpleName!!
    /**
     * Assigned in onCreateView, so it may only be used from onViewCreated onward.
     */
    private lateinit var binding: FragmentResetPasswordBinding
    private lateinit var controller: Controller
    private lateinit var viewModel: AuthViewModel
    /**
     * Supplies the driver whose id and API key go into the update request.
     */
    val args by navArgs<ResetPasswordFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = Controller.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so it lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        binding.ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        binding.tvTitle.text = Localizer.getLocalizerString("k_19_s6_update_password")
        binding.btnContinue.text = Localizer.getLocalizerString("k_34_s6_save")

        binding.tilPassword.hint = Localizer.getLocalizerString("k_21_s6_new_password")
        binding.tilPassword.placeholderText = Localizer.getLocalizerString("k_21_s6_new_password")

        binding.tilConfirmPassword.hint = Localizer.getLocalizerString("k_13_s2_confirm_password")
        binding.tilConfirmPassword.placeholderText = Localizer.getLocalizerString("k_14_s2_confirm_password_hint")

        binding.tilPassword.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each space removed here raises the error text and calls setText, which fires this
            // watcher again. That second pass finds no space and stops. For example, typing "ab c"
            // leaves "abc".
            override fun afterTextChanged(s: Editable?) {
                val num = s.toString()
                if (num.isNotEmpty()) {
                    if (num.contains(" ")) {
                        binding.tilPassword.editText?.error = Localizer.getLocalizerString("k_7_s1_psd_space_nt_allowed")
                        val removedSpaceString = Regex(" ").replace(num, "")
                        binding.tilPassword.editText?.setText(removedSpaceString)
                    }
                }
            }
        })

        // Applies the same space stripping to the confirmation field, so the two values compare
        // without spaces.
        binding.tilConfirmPassword.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val num = s.toString()
                if (num.isNotEmpty()) {
                    if (num.contains(" ")) {
                        binding.tilConfirmPassword.editText?.error = Localizer.getLocalizerString("k_7_s1_psd_space_nt_allowed")
                        val removedSpaceString = Regex(" ").replace(num, "")
                        binding.tilConfirmPassword.editText?.setText(removedSpaceString)
                    }
                }
            }
        })

        binding.btnContinue.setOnClickListener {
            UtilsKt.hideKeyboard(activity)
            updatePassword(it)
        }

        // The 250 ms wait lets the view attach before focus and the keyboard are requested on the
        // new-password field. The coroutine is tied to the fragment's lifecycle.
        lifecycleScope.launch {
            delay(250)
            UtilsKt.showKeyboard(activity, binding.tilPassword.editText)
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a snackbar, moves focus to the
     * field at fault and returns false. The order is new-password length, then confirmation
     * length, then a case-sensitive match. With a minimum of 6, "abc" fails the first check. The
     * pair "secret1" and "Secret1" passes both length checks but fails the match.
     */
    private fun validatePassword(password: String, confirmPassword: String): Boolean {
        // The minimum length is read from the Controller constants at each check and parsed as an
        // integer.
        if (password.length < Controller.getInstance().getConstantsValueForKey("min_password_length").toInt()
        ) {
            // The localized message is a format string, and the minimum length fills its
            // placeholder.
            binding.btnContinue.showSnackBar(
                String.format(Localizer.getLocalizerString("k_41_s6_Password_should_be_at_least_4_char"),
                    Controller.getInstance().getConstantsValueForKey("min_password_length").toInt()))
            binding.tilPassword.editText?.requestFocus()
            return false
        } else if (confirmPassword.length < Controller.getInstance().getConstantsValueForKey(
                "min_password_length").toInt()
        ) {
            binding.btnContinue.showSnackBar(Localizer.getLocalizerString("k_23_s2_plz_enter_confirm_password"))
            binding.tilConfirmPassword.editText?.requestFocus()
            return false
        } else if (!password.equals(confirmPassword, ignoreCase = false)) {
            binding.btnContinue.showSnackBar(Localizer.getLocalizerString("k_25_s2_password_not_match"))
            binding.tilConfirmPassword.editText?.requestFocus()
            return false
        }

        return true
    }

    /**
     * Sends a password update for the driver passed in the navigation args.
     */
    private fun updatePassword(view: View) {
        // Any spaces are already gone here, because the text watchers removed them.
        val fullNumber: String = binding.tilPassword.editText?.text.toString()
        val confirmFullNumber: String = binding.tilConfirmPassword.editText?.text.toString()
        // Nothing is sent, and no progress is shown, unless validation passes.
        if (validatePassword(fullNumber, confirmFullNumber)) {
            val postparams = HashMap<String, String>()
            postparams["d_password"] = fullNumber
            postparams["driver_id"] = args.driver?.driver_id.toString()
            postparams["api_key"] = args.driver?.apiKey.toString()
            // Fixed flags sent with every request from this screen.
            postparams["is_password_required"] = "1"
            postparams["is_send_email"] = "0"
            // Progress is shown just before the request starts and is hidden first thing in the
            // callback, on success or failure.
            showProgress()
            WebService.executeRequest(activity, postparams, "https://apps.example/webservices/1.1.4/index.php/driverapi/updatedriverprofile?") { response, success, error ->
                hideProgress()
                if (success) {
                    // The snackbar is attached to the clicked button's view just before the
                    // fragment leaves via popBackStack.
                    view.showSnackBar(Localizer.getLocalizerString("k_r35_s1_updated_success"))
                    findNavController().popBackStack()
                } else {
                    hideProgress()
                    // A toast shows only when the failure comes without an error; a failure with
                    // an error gives no message here.
                    if (error == null) {
                        Toast.makeText(activity, Localizer.getLocalizerString("k_8_s1_net_error"), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the host activity is not a BaseNavigationActivity.
     */
    private fun showProgress() {
        (activity as? BaseNavigationActivity)?.showProgress()
    }

    /**
     * Same rule as showProgress, so a host of another type shows and hides nothing.
     */
    private fun hideProgress() {
        (activity as? BaseNavigationActivity)?.hideProgress()
    }
}
