/*
 * Builds the NavDirections for the two navigation actions that leave the main auth screen: one to
 * the login screen and one to the complete-profile screen. Callers use the companion factory
 * functions, which return private data classes typed only as NavDirections. Navigation reads
 * actionId to pick the route and arguments to get a Bundle built from the fields under snake_case
 * keys. The factory defaults match the constructor defaults, so omitted arguments arrive as
 * "phone", false or null.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.driver.tripmastercameroon.R

/**
 * The private constructor prevents instances, so only the companion factories are used.
 */
class MainAuthFragmentDirections private constructor() {
  /**
   * The login action carries a login-mode string and a verifying flag.
   */
  private data class ActionMainAuthFragmentToLoginFragment(
    val loginWith: String = "phone",
    val isVerifying: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainAuthFragment_to_loginFragment

    /**
     * A new Bundle is built on every read. For example, a default call yields login_with="phone"
     * and is_verifying=false.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key strings must match the names the destination reads, or its arguments fall back
        // to its own defaults.
        result.putString("login_with", this.loginWith)
        result.putBoolean("is_verifying", this.isVerifying)
        return result
      }
  }

  private data class ActionMainAuthFragmentToCompleteProfileFragment(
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
    override val actionId: Int = R.id.action_mainAuthFragment_to_completeProfileFragment

    /**
     * All twelve keys are always written, so a null field becomes an explicit null entry rather
     * than a missing key. Passing only phone still sends using="phone" and the other keys as null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("c_code", this.cCode)
        result.putString("iso_code", this.isoCode)
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        result.putString("first_name", this.firstName)
        result.putString("last_name", this.lastName)
        result.putString("date_of_birth", this.dateOfBirth)
        result.putString("using", this.using)
        result.putString("u_fbid", this.uFbid)
        result.putString("u_googleid", this.uGoogleid)
        result.putString("u_linkedinid", this.uLinkedinid)
        result.putString("profile_picture", this.profilePicture)
        return result
      }
  }

  companion object {
    fun actionMainAuthFragmentToLoginFragment(loginWith: String = "phone", isVerifying: Boolean =
        false): NavDirections = ActionMainAuthFragmentToLoginFragment(loginWith, isVerifying)

    /**
     * Arguments are forwarded to the constructor by position, so reordering parameters on either
     * side would silently swap values between same-typed String fields.
     */
    fun actionMainAuthFragmentToCompleteProfileFragment(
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
      profilePicture: String? = null,
    ): NavDirections = ActionMainAuthFragmentToCompleteProfileFragment(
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
