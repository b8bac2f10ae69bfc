/*
 * Carries the login screen's navigation arguments, a login mode string defaulting to "phone" and a
 * verifying flag defaulting to false, and converts them to and from a Bundle or SavedStateHandle.
 * Both writers and both readers use the same "login_with" and "is_verifying" keys, so values
 * written by one side read back through the matching factory.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(val loginWith: String = "phone", val isVerifying: Boolean = false) :
    NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("login_with", this.loginWith)
        result.putBoolean("is_verifying", this.isVerifying)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("login_with", this.loginWith)
        result.set("is_verifying", this.isVerifying)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Sets the class loader before any read so the Bundle unpacks its contents with this
            // class's loader.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __loginWith : String
            // A missing key falls back to the default, but a present null is rejected: a Bundle
            // holding login_with=null throws rather than yielding "phone".
            if (bundle.containsKey("login_with")) {
                __loginWith = bundle.getString("login_with")
                    ?: throw IllegalArgumentException("Argument \"login_with\" is marked as non-null but was passed a null value.")
            } else {
                __loginWith = "phone"
            }

            val __isVerifying : Boolean
            if (bundle.containsKey("is_verifying")) {
                // getBoolean cannot yield null, so only a missing key leads to false here.
                __isVerifying = bundle.getBoolean("is_verifying")
            } else {
                __isVerifying = false
            }

            return LoginFragmentArgs(__loginWith, __isVerifying)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {

            val __loginWith : String
            if (savedStateHandle.contains("login_with")) {
                __loginWith = savedStateHandle["login_with"]
                    ?: throw IllegalArgumentException("Argument \"login_with\" is marked as non-null but was passed a null value")
            } else {
                __loginWith = "phone"
            }

            val __isVerifying : Boolean
            if (savedStateHandle.contains("is_verifying")) {
                // Unlike the Bundle path, a stored null flag here throws instead of reading as
                // false.
                __isVerifying = savedStateHandle["is_verifying"]
                    ?: throw IllegalArgumentException("Argument \"is_verifying\" of type boolean does not support null values")
            } else {
                __isVerifying = false
            }

            return LoginFragmentArgs(__loginWith, __isVerifying)
        }
    }
}
