/*
 * Builds the navigation actions that leave the forgot-password screen. One goes to the OTP screen
 * with fourteen arguments, and one goes to the main auth screen with none. Callers get only
 * NavDirections from the companion factories. The private data class holds the values and packs
 * them into a Bundle under snake_case keys each time arguments is read.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.model.Driver

import java.io.Serializable

class ForgotPasswordFragmentDirections private constructor() {
  private data class ActionForgotPasswordFragmentToOtpFragment(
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
     * The destination reads its arguments by the string keys written below, so renaming a key here
     * breaks the receiving side.
     */
    override val actionId: Int = R.id.action_forgotPasswordFragment_to_otpFragment

    /**
     * A fresh Bundle is built on every access. Nullable strings are put even when null, so their
     * keys are always present.
     */
    override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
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
        // otp and isTest are non-null with defaults "" and "0", so these keys always hold real
        // strings.
        result.putString("otp", this.otp)
        result.putString("validate_response", this.validateResponse)
        result.putString("is_test", this.isTest)
        // Picks the storage form at runtime. Parcelable is checked first, so a Driver implementing
        // both is parcelled. If it implements neither, no "driver" key is written.
        if (Parcelable::class.java.isAssignableFrom(Driver::class.java)) {
          result.putParcelable("driver", this.driver as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Driver::class.java)) {
          result.putSerializable("driver", this.driver as Serializable?)
        }
        // Stored as a primitive boolean, false unless the caller sets it.
        result.putBoolean("is_verifying", this.isVerifying)
        return result
      }
  }

  companion object {
    /**
     * Every parameter has a default, so callers name only what they need. For example, passing
     * just email gives a bundle with email set, using "phone", otp "", is_test "0" and
     * is_verifying false.
     */
    public fun actionForgotPasswordFragmentToOtpFragment(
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
      isVerifying: Boolean = false
    ): NavDirections = ActionForgotPasswordFragmentToOtpFragment(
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
     * ActionOnlyNavDirections carries just the action id with an empty argument bundle.
     */
    public fun actionForgotPasswordFragmentToMainAuthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_mainAuthFragment)
  }
}
