/*
 * Carries optional contact details (country code, ISO code, phone, email) and a "using" mode
 * string, and converts them to and from a Bundle or a SavedStateHandle under fixed string keys.
 * Each writer uses the same keys its matching reader checks, so a round trip through either store
 * gives back an equal instance. A missing key reads back as null, except "using", which falls back
 * to "phone".
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgotPasswordFragmentArgs(
  val cCode: String? = null,
  val isoCode: String? = null,
  val phone: String? = null,
  val email: String? = null,
  val using: String? = "phone"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Every field is written even when null, so the key is present and the reader keeps the null
    // instead of applying a default.
    val result = Bundle()
    result.putString("c_code", this.cCode)
    result.putString("iso_code", this.isoCode)
    result.putString("phone", this.phone)
    result.putString("email", this.email)
    result.putString("using", this.using)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("c_code", this.cCode)
    result.set("iso_code", this.isoCode)
    result.set("phone", this.phone)
    result.set("email", this.email)
    result.set("using", this.using)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
      // Assigns this class's loader to the bundle before any read, so any unparcelling during the
      // reads uses the app's classes.
      bundle.classLoader = ForgotPasswordFragmentArgs::class.java.classLoader
      val __cCode : String?
      if (bundle.containsKey("c_code")) {
        __cCode = bundle.getString("c_code")
      } else {
        __cCode = null
      }
      val __isoCode : String?
      if (bundle.containsKey("iso_code")) {
        __isoCode = bundle.getString("iso_code")
      } else {
        __isoCode = null
      }
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
      } else {
        __phone = null
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        __email = null
      }
      val __using : String?
      if (bundle.containsKey("using")) {
        __using = bundle.getString("using")
      } else {
        // For example, an empty Bundle yields all-null contact fields with using = "phone".
        __using = "phone"
      }
      return ForgotPasswordFragmentArgs(
        __cCode,
        __isoCode,
        __phone,
        __email,
        __using
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgotPasswordFragmentArgs {
      // SavedStateHandle.contains follows the same absent-versus-null rule as the Bundle path
      // above.
      val __cCode : String?
      if (savedStateHandle.contains("c_code")) {
        __cCode = savedStateHandle["c_code"]
      } else {
        __cCode = null
      }
      val __isoCode : String?
      if (savedStateHandle.contains("iso_code")) {
        __isoCode = savedStateHandle["iso_code"]
      } else {
        __isoCode = null
      }
      val __phone : String?
      if (savedStateHandle.contains("phone")) {
        __phone = savedStateHandle["phone"]
      } else {
        __phone = null
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
      } else {
        __email = null
      }
      val __using : String?
      if (savedStateHandle.contains("using")) {
        __using = savedStateHandle["using"]
      } else {
        // This default matches the Bundle path, so both stores treat a missing mode the same way.
        __using = "phone"
      }
      return ForgotPasswordFragmentArgs(
        __cCode,
        __isoCode,
        __phone,
        __email,
        __using
      )
    }
  }
}
