/*
 * Holds six string navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under fixed snake_case keys. loginWith is non-null and defaults to "phone",
 * while the other five fields are nullable and default to null. Both readers use the default when
 * a key is missing, but a login_with key that is present and holds null makes them throw
 * IllegalArgumentException. The two writers and two readers use the same key strings, so renaming
 * any key means changing all four methods together.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginStep2FragmentArgs(
    val loginWith: String = "phone",
    val cCode: String? = null,
    val isoCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val validateResponse: String? = null
) : NavArgs {
    /**
     * Writes every field, nulls included, so a null optional field still produces a present key,
     * which fromBundle reads back as null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("login_with", this.loginWith)
        result.putString("c_code", this.cCode)
        result.putString("iso_code", this.isoCode)
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        result.putString("validate_response", this.validateResponse)
        return result
    }

    /**
     * Mirrors toBundle key for key, so passing the result to fromSavedStateHandle yields an
     * instance equal to this one.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("login_with", this.loginWith)
        result.set("c_code", this.cCode)
        result.set("iso_code", this.isoCode)
        result.set("phone", this.phone)
        result.set("email", this.email)
        result.set("validate_response", this.validateResponse)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginStep2FragmentArgs {
            // Sets the loader the bundle uses when unparcelling its contents before any value is
            // read.
            bundle.classLoader = LoginStep2FragmentArgs::class.java.classLoader
            val __loginWith : String?
            if (bundle.containsKey("login_with")) {
                __loginWith = bundle.getString("login_with")
                if (__loginWith == null) {
                    throw IllegalArgumentException("Argument \"login_with\" is marked as non-null but was passed a null value.")
                }
            } else {
                __loginWith = "phone"
            }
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
            val __validateResponse : String?
            if (bundle.containsKey("validate_response")) {
                __validateResponse = bundle.getString("validate_response")
            } else {
                __validateResponse = null
            }
            // Arguments are passed by position in declaration order, so adding a field means
            // updating this call and the one in fromSavedStateHandle.
            return LoginStep2FragmentArgs(__loginWith, __cCode, __isoCode, __phone, __email, __validateResponse)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginStep2FragmentArgs {
            val __loginWith : String?
            if (savedStateHandle.contains("login_with")) {
                __loginWith = savedStateHandle["login_with"]
                // Mirrors the bundle check: an explicit null under login_with throws, while a
                // missing key has already fallen back to "phone".
                if (__loginWith == null) {
                    throw IllegalArgumentException("Argument \"login_with\" is marked as non-null but was passed a null value")
                }
            } else {
                __loginWith = "phone"
            }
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
            val __validateResponse : String?
            if (savedStateHandle.contains("validate_response")) {
                __validateResponse = savedStateHandle["validate_response"]
            } else {
                __validateResponse = null
            }
            return LoginStep2FragmentArgs(__loginWith, __cCode, __isoCode, __phone, __email, __validateResponse)
        }
    }
}
