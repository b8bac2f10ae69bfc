/*
 * Carries an optional Driver for the reset-password screen and moves it in and out of a Bundle or
 * a SavedStateHandle under the key "driver". The writers, toBundle and toSavedStateHandle, pick a
 * storage form by checking Driver's class at runtime. The readers, fromBundle and
 * fromSavedStateHandle, map a missing key to null. Both sides must use the same key for a round
 * trip to return the same Driver.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.driver.tripmastercameroon.model.Driver
import java.io.Serializable

data class ResetPasswordFragmentArgs(
    val driver: Driver? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a Driver that implements both is stored as Parcelable.
        // If it implements neither, nothing is stored, and fromBundle later reads the empty bundle
        // as a null driver.
        if (Parcelable::class.java.isAssignableFrom(Driver::class.java)) {
            bundle.putParcelable("driver", this.driver as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Driver::class.java)) {
            bundle.putSerializable("driver", this.driver as Serializable?)
        }
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Driver::class.java)) {
            savedStateHandle["driver"] = this.driver as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Driver::class.java)) {
            savedStateHandle["driver"] = this.driver as Serializable?
        }
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            // Setting the class loader lets the bundle unmarshal a parcelled Driver with the app's
            // classes rather than the framework's.
            bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
            val __driver: Driver?
            if (bundle.containsKey("driver")) {
                if (Parcelable::class.java.isAssignableFrom(Driver::class.java) ||
                    Serializable::class.java.isAssignableFrom(Driver::class.java)
                ) {
                    // A null stored under the key casts to null, so a present-but-null entry gives
                    // the same result as a missing key.
                    __driver = bundle.get("driver") as Driver?
                } else {
                    // This is reached only when the key exists but Driver is neither Parcelable
                    // nor Serializable.
                    throw UnsupportedOperationException(Driver::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __driver = null
            }
            return ResetPasswordFragmentArgs(__driver)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordFragmentArgs {
            val __driver: Driver? = if (savedStateHandle.contains("driver")) {
                if (Parcelable::class.java.isAssignableFrom(Driver::class.java) ||
                    Serializable::class.java.isAssignableFrom(Driver::class.java)
                ) {
                    // The value is taken as Driver? by type inference, without any check of its
                    // real class.
                    savedStateHandle["driver"]
                } else {
                    throw UnsupportedOperationException(Driver::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return ResetPasswordFragmentArgs(__driver)
        }
    }
}
