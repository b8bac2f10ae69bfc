/*
 * Shows the landing choice between signing in by phone and signing in by e-mail. Once the view
 * exists, its three texts are set from Localizer. Each button then navigates to LoginFragment with
 * the mode string "phone" or "email" as its Safe-Args argument. The third text opens support
 * through the hosting activity.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.driver.tripmastercameroon.databinding.FragmentMainAuthBinding
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity
import com.driver.tripmastercameroon.utils.Localizer

/**
 * The auth landing the splash leads a signed-out driver to: phone or e-mail go on to LoginFragment.
 */
class MainAuthFragment : Fragment() {
    private lateinit var binding: FragmentMainAuthBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinueWithPhone.text = Localizer.getLocalizerString("k_2_s1_mobile_number_hint")
        binding.btnContinueWithEmail.text = Localizer.getLocalizerString("k_6_s3_email_address")
        binding.tvTermsConditions.text = Localizer.getLocalizerString("k_11_s4_a1_contact_us")
        binding.btnContinueWithPhone.setOnClickListener {
            // These are the same "phone"/"email" values that ProfileFragment.verify passes, but
            // here only the mode is given and no verifying flag.
            findNavController().navigate(MainAuthFragmentDirections.actionMainAuthFragmentToLoginFragment("phone"))
        }
        binding.btnContinueWithEmail.setOnClickListener {
            findNavController().navigate(MainAuthFragmentDirections.actionMainAuthFragmentToLoginFragment("email"))
        }
        // Requires a MainActivity host: outside one, the cast throws ClassCastException when the
        // text is tapped.
        binding.tvTermsConditions.setOnClickListener { (activity as MainActivity).onSupportButtonClicked() }
    }
}
