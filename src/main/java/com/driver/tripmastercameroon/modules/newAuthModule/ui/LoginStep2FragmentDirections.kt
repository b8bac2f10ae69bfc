/*
 * Builds navigation directions from the second login screen to three destinations: OTP entry,
 * password recovery and profile completion. Callers use only the companion functions, which hide
 * private data classes that implement NavDirections. Each class pairs a fixed action id with a
 * Bundle built from its fields. When a direction is handed to a NavController, the framework reads
 * actionId and arguments, so the Bundle keys here must match the argument names each destination
 * reads. No state is shared between instances.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.model.Driver
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class LoginStep2FragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two OTP directions built with the same arguments
   * compare equal.
   */
  private data class ActionLoginStep2FragmentToOtpFragment(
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
    val isVerifying: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginStep2Fragment_to_otpFragment

    /**
     * A new Bundle is built on every read, but all fields are vals, so each read yields the same
     * contents.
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
        result.putString("from", this.from)
        result.putString("using", this.using)
        result.putString("otp", this.otp)
        result.putString("validate_response", this.validateResponse)
        result.putString("is_test", this.isTest)
        // The check tests the Driver class, not the instance, and runs on every read. If Driver
        // implements neither interface, no "driver" key is written. If it implements both,
        // Parcelable wins because it is tested first. A null driver still writes the key, with a
        // null value.
        if (Parcelable::class.java.isAssignableFrom(Driver::class.java)) {
          result.putParcelable("driver", this.driver as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Driver::class.java)) {
          result.putSerializable("driver", this.driver as Serializable?)
        }
        // is_verifying is stored as a Boolean, while is_test stays a String that defaults to "0".
        result.putBoolean("is_verifying", this.isVerifying)
        return result
      }
  }

  /**
   * The recovery direction carries only contact fields and how the user signed in, with using
   * defaulting to "phone".
   */
  private data class ActionLoginStep2FragmentToForgotPasswordFragment(
    val cCode: String? = null,
    val isoCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val using: String? = "phone",
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginStep2Fragment_to_forgotPasswordFragment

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
   * Profile completion adds social account ids and a picture, but no otp, driver or from value.
   */
  private data class ActionLoginStep2FragmentToCompleteProfileFragment(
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
    val profilePicture: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginStep2Fragment_to_completeProfileFragment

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
    /**
     * The defaults mirror the data class defaults. For example, passing only phone yields using
     * "phone", otp "", is_test "0" and is_verifying false in the Bundle.
     */
    fun actionLoginStep2FragmentToOtpFragment(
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
    ): NavDirections = ActionLoginStep2FragmentToOtpFragment(
      cCode,
      isoCode,
      phone,
      email,
      firstName,
      lastName,
      dateOfBirth,
      from,
      using,
      otp,
      validateResponse,
      isTest,
      driver,
      isVerifying
    )

    /**
     * Arguments pass through unchanged, so any null phone or email arrives as a null String under
     * its key.
     */
    fun actionLoginStep2FragmentToForgotPasswordFragment(
      cCode: String? = null,
      isoCode: String? = null,
      phone: String? = null,
      email: String? = null,
      using: String? = "phone",
    ): NavDirections = ActionLoginStep2FragmentToForgotPasswordFragment(cCode, isoCode, phone, email,
        using)

    /**
     * The social ids and profile_picture default to null, so an unset value still appears as a key
     * whose value is null.
     */
    fun actionLoginStep2FragmentToCompleteProfileFragment(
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
    ): NavDirections = ActionLoginStep2FragmentToCompleteProfileFragment(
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
