/*
 * Carries the inputs of the profile completion screen as twelve nullable strings and converts them
 * to and from a Bundle or a SavedStateHandle under fixed snake_case keys. toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle. Each pair must use the same
 * key for a field, or a value written by one side reads back as absent and falls to its default.
 * When reading, a missing key yields the constructor default, while a key present with a null
 * value yields null. A round trip through either pair therefore returns an equal instance.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Each property maps to one key, for example cCode to "c_code" and uFbid to "u_fbid". Being a data
 * class, equality compares all twelve values, so an instance rebuilt from a Bundle equals the one
 * that wrote it.
 */
data class CompleteProfileFragmentArgs(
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
) : NavArgs {
    /**
     * Writes every field, including null ones, so the receiving Bundle always holds all twelve
     * keys. For example, with using = null the "using" key is stored with a null value, and
     * fromBundle then returns null rather than "phone".
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is created on each call, so two callers never share one result.
        val result = Bundle()
        result.putString("c_code", this.cCode)
        result.putString("iso_code", this.isoCode)
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        result.putString("first_name", this.firstName)
        result.putString("last_name", this.lastName)
        result.putString("date_of_birth", this.dateOfBirth)
        // The "using" key is written even when it holds the default, so a reader never needs to
        // fall back for this field after a round trip.
        result.putString("using", this.using)
        result.putString("u_fbid", this.uFbid)
        result.putString("u_googleid", this.uGoogleid)
        result.putString("u_linkedinid", this.uLinkedinid)
        result.putString("profile_picture", this.profilePicture)
        return result
    }

    /**
     * Uses the same twelve keys as toBundle. Setting a null value still records the key, so the
     * contains checks in fromSavedStateHandle see it as present.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // A new handle is created on each call, filled only with these twelve entries.
        val result = SavedStateHandle()
        result.set("c_code", this.cCode)
        result.set("iso_code", this.isoCode)
        result.set("phone", this.phone)
        result.set("email", this.email)
        result.set("first_name", this.firstName)
        result.set("last_name", this.lastName)
        result.set("date_of_birth", this.dateOfBirth)
        result.set("using", this.using)
        result.set("u_fbid", this.uFbid)
        result.set("u_googleid", this.uGoogleid)
        result.set("u_linkedinid", this.uLinkedinid)
        result.set("profile_picture", this.profilePicture)
        return result
    }

    /**
     * The readers build instances from a Bundle or a handle and are static for Java callers.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompleteProfileFragmentArgs {
            // The class loader is assigned before any read, so the bundle unparcels its contents
            // with the loader that loaded this class.
            bundle.classLoader = CompleteProfileFragmentArgs::class.java.classLoader
            // Each field follows the same pattern. containsKey separates an absent key, which
            // takes the default, from a key stored with null, which stays null.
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
            val __firstName : String?
            if (bundle.containsKey("first_name")) {
                __firstName = bundle.getString("first_name")
            } else {
                __firstName = null
            }
            val __lastName : String?
            if (bundle.containsKey("last_name")) {
                __lastName = bundle.getString("last_name")
            } else {
                __lastName = null
            }
            val __dateOfBirth : String?
            if (bundle.containsKey("date_of_birth")) {
                __dateOfBirth = bundle.getString("date_of_birth")
            } else {
                __dateOfBirth = null
            }
            // "using" is the only field whose fallback is not null. "phone" here must match the
            // constructor default, or a missing key and a default-constructed instance would
            // disagree.
            val __using : String?
            if (bundle.containsKey("using")) {
                __using = bundle.getString("using")
            } else {
                __using = "phone"
            }
            val __uFbid : String?
            if (bundle.containsKey("u_fbid")) {
                __uFbid = bundle.getString("u_fbid")
            } else {
                __uFbid = null
            }
            val __uGoogleid : String?
            if (bundle.containsKey("u_googleid")) {
                __uGoogleid = bundle.getString("u_googleid")
            } else {
                __uGoogleid = null
            }
            val __uLinkedinid : String?
            if (bundle.containsKey("u_linkedinid")) {
                __uLinkedinid = bundle.getString("u_linkedinid")
            } else {
                __uLinkedinid = null
            }
            val __profilePicture : String?
            if (bundle.containsKey("profile_picture")) {
                __profilePicture = bundle.getString("profile_picture")
            } else {
                __profilePicture = null
            }
            // Named arguments keep each value bound to its property even if the constructor's
            // parameter order changes.
            return CompleteProfileFragmentArgs(
                cCode =  __cCode,
                isoCode =  __isoCode,
                phone =  __phone,
                email =  __email,
                firstName =  __firstName,
                lastName =  __lastName,
                dateOfBirth =  __dateOfBirth,
                using =  __using,
                uFbid =  __uFbid,
                uGoogleid =  __uGoogleid,
                uLinkedinid =  __uLinkedinid,
                profilePicture =  __profilePicture
            )
        }

        /**
         * Mirrors fromBundle key for key and default for default. The typed get reads the stored
         * value as String?, so each of these keys must hold a string or null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CompleteProfileFragmentArgs {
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
            val __firstName : String?
            if (savedStateHandle.contains("first_name")) {
                __firstName = savedStateHandle["first_name"]
            } else {
                __firstName = null
            }
            val __lastName : String?
            if (savedStateHandle.contains("last_name")) {
                __lastName = savedStateHandle["last_name"]
            } else {
                __lastName = null
            }
            val __dateOfBirth : String?
            if (savedStateHandle.contains("date_of_birth")) {
                __dateOfBirth = savedStateHandle["date_of_birth"]
            } else {
                __dateOfBirth = null
            }
            // As in fromBundle, an absent "using" becomes "phone", but a present null stays null.
            val __using : String?
            if (savedStateHandle.contains("using")) {
                __using = savedStateHandle["using"]
            } else {
                __using = "phone"
            }
            val __uFbid : String?
            if (savedStateHandle.contains("u_fbid")) {
                __uFbid = savedStateHandle["u_fbid"]
            } else {
                __uFbid = null
            }
            val __uGoogleid : String?
            if (savedStateHandle.contains("u_googleid")) {
                __uGoogleid = savedStateHandle["u_googleid"]
            } else {
                __uGoogleid = null
            }
            val __uLinkedinid : String?
            if (savedStateHandle.contains("u_linkedinid")) {
                __uLinkedinid = savedStateHandle["u_linkedinid"]
            } else {
                __uLinkedinid = null
            }
            val __profilePicture : String?
            if (savedStateHandle.contains("profile_picture")) {
                __profilePicture = savedStateHandle["profile_picture"]
            } else {
                __profilePicture = null
            }
            // Builds the result the same way as fromBundle, so both readers give equal instances
            // for the same stored values.
            return CompleteProfileFragmentArgs(
                cCode =  __cCode,
                isoCode =  __isoCode,
                phone =  __phone,
                email =  __email,
                firstName =  __firstName,
                lastName =  __lastName,
                dateOfBirth =  __dateOfBirth,
                using =  __using,
                uFbid =  __uFbid,
                uGoogleid =  __uGoogleid,
                uLinkedinid =  __uLinkedinid,
                profilePicture =  __profilePicture
            )
        }
    }
}
