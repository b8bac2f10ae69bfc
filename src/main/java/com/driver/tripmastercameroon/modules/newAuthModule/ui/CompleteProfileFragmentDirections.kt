/*
 * Supplies the only navigation action out of the profile completion screen, to the main auth
 * screen, carrying no arguments. The private constructor leaves the companion as the sole entry
 * point.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.driver.tripmastercameroon.R

class CompleteProfileFragmentDirections private constructor() {
    companion object {
        fun actionCompleteProfileFragmentToMainAuthFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_completeProfileFragment_to_mainAuthFragment)
    }
}
