/*
 * Converts the arguments of an OTP screen to and from a Bundle and a SavedStateHandle. toBundle
 * and toSavedStateHandle write the properties under snake_case keys. fromBundle and
 * fromSavedStateHandle read the same keys back and use the constructor defaults for any key that
 * is missing. A present otp or is_test key that holds null makes the readers throw
 * IllegalArgumentException. The driver is stored as Parcelable or Serializable, depending on which
 * interface Driver implements, and this is checked by reflection at run time.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.driver.tripmastercameroon.model.Driver
import java.io.Serializable

/**
 * The defaults here are repeated as literals in both from methods, so a change to one default must
 * be made in three places. For example, when no "using" key is present, all three paths yield
 * "phone", and when no "is_test" key is present they yield "0".
 */
data class OtpFragmentArgs(
    val cCode: String? = null,
    val isoCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val from: String? = null,
    val using: String? = "phone" ,
    val otp: String = "",
    val validateResponse: String? = null,
    val isTest: String = "0",
    val driver: Driver? = null,
    val isVerifying: Boolean = false
) : NavArgs {
    /**
     * Nullable strings are still put, with a null value, so the key is always present. fromBundle
     * then reads that key back as null rather than taking the default. For example, when using is
     * null, it round-trips as null, not "phone".
     */
    fun toBundle(): Bundle {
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
        // Parcelable is checked first, so a Driver that implements both interfaces is stored as a
        // Parcelable. If Driver implements neither, the "driver" key is never written, and reading
        // it back gives null.
        if (Parcelable::class.java.isAssignableFrom(Driver::class.java)) {
            result.putParcelable("driver", this.driver as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Driver::class.java)) {
            result.putSerializable("driver", this.driver as Serializable?)
        }

        // This is stored as a primitive boolean, which fromBundle reads with getBoolean. A missing
        // key therefore reads as false.
        result.putBoolean("is_verifying", this.isVerifying)
        return result
    }

    /**
     * This uses the same keys and the same driver branch order as toBundle, so either reader can
     * rebuild an equal object from its matching writer.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["c_code"] = this.cCode
        result["iso_code"] = this.isoCode
        result["phone"] = this.phone
        result["email"] = this.email
        result["first_name"] = this.firstName
        result["last_name"] = this.lastName
        result["date_of_birth"] = this.dateOfBirth
        result["from"] = this.from
        result["using"] = this.using
        result["otp"] = this.otp
        result["validate_response"] = this.validateResponse
        result["is_test"] = this.isTest
        // Parcelable again takes priority over Serializable, the same as in toBundle.
        if (Parcelable::class.java.isAssignableFrom(Driver::class.java)) {
            result["driver"] = this.driver as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Driver::class.java)) {
            result["driver"] = this.driver as Serializable?
        }

        result["is_verifying"] = this.isVerifying
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs {
            // This sets the class loader before any read, so the app's own classes, such as
            // Driver, can be resolved when the bundle unparcels its values.
            bundle.classLoader = OtpFragmentArgs::class.java.classLoader
            return OtpFragmentArgs(
                if (bundle.containsKey("c_code")) bundle.getString("c_code") else null,
                if (bundle.containsKey("iso_code")) bundle.getString("iso_code") else null,
                if (bundle.containsKey("phone")) bundle.getString("phone") else null,
                if (bundle.containsKey("email")) bundle.getString("email") else null,
                if (bundle.containsKey("first_name")) bundle.getString("first_name") else null,
                if (bundle.containsKey("last_name")) bundle.getString("last_name") else null,
                if (bundle.containsKey("date_of_birth")) bundle.getString("date_of_birth") else null,
                if (bundle.containsKey("from")) bundle.getString("from") else null,
                if (bundle.containsKey("using")) bundle.getString("using") else "phone",
                if (bundle.containsKey("otp")) bundle.getString("otp") ?: throw IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.") else "",
                if (bundle.containsKey("validate_response")) bundle.getString("validate_response") else null,
                if (bundle.containsKey("is_test")) bundle.getString("is_test") ?: throw IllegalArgumentException("Argument \"is_test\" is marked as non-null but was passed a null value.") else "0",
                if (bundle.containsKey("driver")) {
                    // This type check runs only when the "driver" key exists. An absent key skips
                    // it and yields null.
                    if (!(Parcelable::class.java.isAssignableFrom(Driver::class.java) || Serializable::class.java.isAssignableFrom(
                            Driver::class.java
                        ))
                    ) {
                        throw UnsupportedOperationException(Driver::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The untyped get result is cast to Driver?. A stored value of any other type
                    // throws ClassCastException, while a stored null passes through as null.
                    bundle.get("driver") as Driver?
                } else {
                    null
                },
                if (bundle.containsKey("is_verifying")) bundle.getBoolean("is_verifying") else false
            )
        }

        /**
         * There is no class loader step here. Each value is read with the typed get, and its type
         * comes from the matching constructor parameter.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpFragmentArgs {
            return OtpFragmentArgs(
                if (savedStateHandle.contains("c_code")) savedStateHandle["c_code"] else null,
                if (savedStateHandle.contains("iso_code")) savedStateHandle["iso_code"] else null,
                if (savedStateHandle.contains("phone")) savedStateHandle["phone"] else null,
                if (savedStateHandle.contains("email")) savedStateHandle["email"] else null,
                if (savedStateHandle.contains("first_name")) savedStateHandle["first_name"] else null,
                if (savedStateHandle.contains("last_name")) savedStateHandle["last_name"] else null,
                if (savedStateHandle.contains("date_of_birth")) savedStateHandle["date_of_birth"] else null,
                if (savedStateHandle.contains("from")) savedStateHandle["from"] else null,
                if (savedStateHandle.contains("using")) savedStateHandle["using"] else "phone",
                if (savedStateHandle.contains("otp")) savedStateHandle["otp"] ?: throw IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value") else "",
                if (savedStateHandle.contains("validate_response")) savedStateHandle["validate_response"] else null,
                if (savedStateHandle.contains("is_test")) savedStateHandle["is_test"] ?: throw IllegalArgumentException("Argument \"is_test\" is marked as non-null but was passed a null value") else "0",
                if (savedStateHandle.contains("driver")) {
                    if (!(Parcelable::class.java.isAssignableFrom(Driver::class.java) || Serializable::class.java.isAssignableFrom(
                            Driver::class.java
                        ))
                    ) {
                        throw UnsupportedOperationException(Driver::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The expected type Driver? comes from the constructor parameter, so the cast
                    // is implicit here.
                    savedStateHandle["driver"]
                } else {
                    // When "driver" is absent, the driver is null. Unlike the Bundle path,
                    // is_verifying below throws on a stored null instead of reading it as false.
                    null
                },
                if (savedStateHandle.contains("is_verifying")) savedStateHandle["is_verifying"] ?: throw IllegalArgumentException("Argument \"is_verifying\" of type boolean does not support null values") else false
            )
        }
    }
}
