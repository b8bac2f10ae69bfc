/*
 * Builds the navigation requests for the two exits from the OTP screen: one to profile completion
 * and one to password reset. Callers use the companion factories, which wrap their arguments in
 * private data classes that implement NavDirections. The navigation component then reads
 * `actionId` and `arguments` from the returned object. Every time `arguments` is read, a new
 * Bundle is built from the stored fields.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.model.Driver
import java.io.Serializable

// Navigation directions leaving the OTP screen
class OtpFragmentDirections private constructor() {

    companion object {
        /**
         * Every parameter has a default. `using` falls back to "phone" and the rest fall back to
         * null, so a call with no arguments is valid.
         */
        fun actionOtpFragmentToCompleteProfileFragment(
            cCode: String? = null,
            isoCode: String? = null,
            phone: String? = null,
            email: String? = null,
            firstName: String? = null,
            lastName: String? = null,
            dateOfBirth: String? = null,
            using: String? = "phone",
            uFbid: String? = null,
            uGoogleid: String? = null,
            uLinkedinid: String? = null,
            profilePicture: String? = null
        ): NavDirections =
            ActionOtpFragmentToCompleteProfileFragment(
                cCode, isoCode, phone, email, firstName, lastName,
                dateOfBirth, using, uFbid, uGoogleid, uLinkedinid, profilePicture
            )

        fun actionOtpFragmentToResetPasswordFragment(
            driver: Driver? = null
        ): NavDirections = ActionOtpFragmentToResetPasswordFragment(driver)
    }

    /**
     * Being a data class, two instances with the same field values compare equal.
     */
    private data class ActionOtpFragmentToCompleteProfileFragment(
        val cCode: String? = null,
        val isoCode: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val dateOfBirth: String? = null,
        val using: String? = "phone",
        val uFbid: String? = null,
        val uGoogleid: String? = null,
        val uLinkedinid: String? = null,
        val profilePicture: String? = null
    ) : NavDirections {

        override val actionId: Int = R.id.action_otpFragment_to_completeProfileFragment

        /**
         * All twelve keys are always written, even when a value is null. The destination must use
         * these snake_case names to read them back.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("c_code", cCode)
            putString("iso_code", isoCode)
            putString("phone", phone)
            putString("email", email)
            putString("first_name", firstName)
            putString("last_name", lastName)
            putString("date_of_birth", dateOfBirth)
            // Passing `using = null` explicitly overrides the "phone" default and stores null.
            putString("using", using)
            putString("u_fbid", uFbid)
            putString("u_googleid", uGoogleid)
            putString("u_linkedinid", uLinkedinid)
            putString("profile_picture", profilePicture)
        }
    }

    private data class ActionOtpFragmentToResetPasswordFragment(
        val driver: Driver? = null
    ) : NavDirections {

        override val actionId: Int = R.id.action_otpFragment_to_resetPasswordFragment

        // Stores the driver as Parcelable or Serializable, whichever Driver implements
        override val arguments: Bundle get() = Bundle().apply {
            // The test is on Driver's class, not on the value. A null driver still takes the
            // chosen branch and stores null under "driver". If Driver implements neither
            // interface, the Bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(Driver::class.java)) {
                putParcelable("driver", driver as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Driver::class.java)) {
                putSerializable("driver", driver as Serializable?)
            }
        }
    }
}
