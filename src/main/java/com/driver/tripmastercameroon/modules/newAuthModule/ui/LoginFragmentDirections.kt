/*
 * Builds the navigation requests that leave the login screen for five destinations: OTP entry,
 * forgot password, a second login step, and two profile-completion screens. Each private data
 * class holds one fixed action id and the values passed to its factory, and turns those values
 * into a fresh Bundle under snake_case keys whenever `arguments` is read. The companion factories
 * are the only entry point, because the outer constructor and every data class are private. A
 * caller hands the returned NavDirections to a navigation controller, which reads `actionId` and
 * `arguments`; the receiving screen must read the same key strings.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.model.Driver
import java.io.Serializable

/**
 * The private constructor prevents instances, so the class only serves as a namespace for the
 * companion factories and the nested direction types.
 */
class LoginFragmentDirections private constructor() {
  /**
   * As a data class, two requests with identical argument values compare equal and share a hash
   * code.
   */
  private data class ActionLoginFragmentToOtpFragment(
    val cCode: String? = null,
    val isoCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val from: String? = null,
    val using: String? = "phone",
    val otp: String = "",
    val validateResponse: String? = null,
    val isTest: String = "0",
    val driver: Driver? = null,
    val isVerifying: Boolean = false
  ) : NavDirections {
    /**
     * The action id is the same for every instance of this class; only the Bundle contents vary
     * between calls.
     */
    override val actionId: Int = R.id.action_loginFragment_to_otpFragment

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle never alters
     * this object or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Null strings are written under their key rather than skipped, so every string key is
        // present even when its value is null.
        result.putString("c_code", this.cCode)
        result.putString("iso_code", this.isoCode)
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        result.putString("first_name", this.firstName)
        result.putString("last_name", this.lastName)
        result.putString("date_of_birth", this.dateOfBirth)
        result.putString("from", this.from)
        result.putString("using", this.using)
        result.putString("otp", this.otp)
        result.putString("validate_response", this.validateResponse)
        result.putString("is_test", this.isTest)
        // The runtime check prefers Parcelable when Driver implements both interfaces. If Driver
        // implements neither, no "driver" key is written at all. A null driver passes the cast and
        // is stored as null.
        if (Parcelable::class.java.isAssignableFrom(Driver::class.java)) {
          result.putParcelable("driver", this.driver as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Driver::class.java)) {
          result.putSerializable("driver", this.driver as Serializable?)
        }
        // The flag is always written, and it is false unless the caller set it.
        result.putBoolean("is_verifying", this.isVerifying)
        return result
      }
  }

  /**
   * Carries only contact details and the `using` mode. For example, passing only phone = "123"
   * yields phone "123", using "phone", and null c_code, iso_code and email.
   */
  private data class ActionLoginFragmentToForgotPasswordFragment(
    val cCode: String? = null,
    val isoCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val using: String? = "phone"
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_forgotPasswordFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("c_code", this.cCode)
        result.putString("iso_code", this.isoCode)
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        result.putString("using", this.using)
        return result
      }
  }

  /**
   * Unlike `using` in the other requests, `loginWith` is non-null, so it always carries a real
   * string that defaults to "phone".
   */
  private data class ActionLoginFragmentToLoginStep2Fragment(
    val loginWith: String = "phone",
    val cCode: String? = null,
    val isoCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val validateResponse: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_loginStep2Fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("login_with", this.loginWith)
        result.putString("c_code", this.cCode)
        result.putString("iso_code", this.isoCode)
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        result.putString("validate_response", this.validateResponse)
        return result
      }
  }

  /**
   * Has the same twelve fields and keys as the OTP-disabled variant below; the two differ only in
   * the action id they report.
   */
  private data class ActionLoginFragmentToCompleteProfileFragment(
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
    override val actionId: Int = R.id.action_loginFragment_to_completeProfileFragment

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

  /**
   * Fields and Bundle keys match the complete-profile request exactly, so a change to one argument
   * list should usually be made in both.
   */
  private data class ActionLoginFragmentToCompleteProfileFragmentOTPDisabled(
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
     * This distinct action id is the only thing that routes this request differently from the
     * plain complete-profile request.
     */
    override val actionId: Int = R.id.action_loginFragment_to_completeProfileFragmentOTPDisabled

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

  /**
   * The factories are the only code that can create the private direction classes, and each
   * returns the result typed as NavDirections.
   */
  companion object {
    /**
     * The defaults repeat those of the data class. Arguments are forwarded by position, so
     * reordering either list would silently swap same-typed strings such as phone and email.
     */
    fun actionLoginFragmentToOtpFragment(
      cCode: String? = null,
      isoCode: String? = null,
      phone: String? = null,
      email: String? = null,
      firstName: String? = null,
      lastName: String? = null,
      dateOfBirth: String? = null,
      from: String? = null,
      using: String? = "phone",
      otp: String = "",
      validateResponse: String? = null,
      isTest: String = "0",
      driver: Driver? = null,
      isVerifying: Boolean = false,
    ): NavDirections = ActionLoginFragmentToOtpFragment(
        cCode, isoCode, phone, email, firstName, lastName, dateOfBirth, from, using, otp,
        validateResponse, isTest, driver, isVerifying)

    /**
     * Forwards its five values in constructor order; if omitted, `using` defaults to "phone" and
     * everything else to null.
     */
    fun actionLoginFragmentToForgotPasswordFragment(
      cCode: String? = null,
      isoCode: String? = null,
      phone: String? = null,
      email: String? = null,
      using: String? = "phone",
    ): NavDirections = ActionLoginFragmentToForgotPasswordFragment(cCode, isoCode, phone, email,
        using)

    /**
     * `loginWith` comes first here and in the constructor, so a positional call's first argument
     * sets the login mode, not the country code.
     */
    fun actionLoginFragmentToLoginStep2Fragment(
      loginWith: String = "phone",
      cCode: String? = null,
      isoCode: String? = null,
      phone: String? = null,
      email: String? = null,
      validateResponse: String? = null,
    ): NavDirections = ActionLoginFragmentToLoginStep2Fragment(loginWith, cCode, isoCode, phone,
        email, validateResponse)

    /**
     * Twelve positional values are forwarded in the same order as the data class declares them.
     */
    fun actionLoginFragmentToCompleteProfileFragment(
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
    ): NavDirections = ActionLoginFragmentToCompleteProfileFragment(cCode, isoCode, phone, email,
        firstName, lastName, dateOfBirth, using, uFbid, uGoogleid, uLinkedinid, profilePicture)

    /**
     * Takes the same arguments as the plain complete-profile factory and differs only in which
     * request class it builds.
     */
    fun actionLoginFragmentToCompleteProfileFragmentOTPDisabled(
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
    ): NavDirections = ActionLoginFragmentToCompleteProfileFragmentOTPDisabled(cCode, isoCode,
        phone, email, firstName, lastName, dateOfBirth, using, uFbid, uGoogleid, uLinkedinid,
        profilePicture)
  }
}
