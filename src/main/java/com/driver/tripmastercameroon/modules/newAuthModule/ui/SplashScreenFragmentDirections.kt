/*
 * Builds the navigation actions that lead away from the splash screen. One goes to the main auth
 * screen with no arguments; the other goes to complete-profile with twelve optional strings. The
 * companion factories return them only as NavDirections. For complete-profile, the factory wraps
 * its parameters in a private data class, whose arguments getter packs them into a new Bundle on
 * each read. The screen that receives them must read the same snake_case keys.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.driver.tripmastercameroon.R

class SplashScreenFragmentDirections private constructor() {
    /**
     * Being a data class gives it value-based equals and hashCode over all twelve fields. Being
     * private hides the concrete type from callers.
     */
    private data class ActionSplashScreenFragmentToCompleteProfileFragment(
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
        /**
         * This ID must match an action declared in the navigation graph, or navigating with it
         * fails.
         */
        override val actionId: Int = R.id.action_SplashScreenFragment_to_completeProfileFragment

        /**
         * The getter is recomputed on each access, so changes made to one returned Bundle never
         * reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString stores null values too, so every key is present in the Bundle even
                // when its field is null.
                result.putString("c_code", this.cCode)
                result.putString("iso_code", this.isoCode)
                result.putString("phone", this.phone)
                result.putString("email", this.email)
                result.putString("first_name", this.firstName)
                result.putString("last_name", this.lastName)
                result.putString("date_of_birth", this.dateOfBirth)
                // "using" defaults to "phone" only when the caller omits it. Passing null
                // explicitly stores null.
                result.putString("using", this.using)
                result.putString("u_fbid", this.uFbid)
                result.putString("u_googleid", this.uGoogleid)
                result.putString("u_linkedinid", this.uLinkedinid)
                result.putString("profile_picture", this.profilePicture)
                return result
            }
    }

    companion object {
        /**
         * This action carries no arguments, so its arguments Bundle is empty.
         */
        fun actionSplashScreenFragmentToMainAuthFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashScreenFragment_to_mainAuthFragment)

        /**
         * The defaults here mirror the data class defaults. Java callers get no overloads and must
         * pass all twelve values through Companion.
         */
        fun actionSplashScreenFragmentToCompleteProfileFragment(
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
            ActionSplashScreenFragmentToCompleteProfileFragment(
                cCode,
                isoCode,
                phone,
                email,
                firstName,
                lastName,
                dateOfBirth,
                using,
                uFbid,
                uGoogleid,
                uLinkedinid,
                profilePicture
            )
    }
}
