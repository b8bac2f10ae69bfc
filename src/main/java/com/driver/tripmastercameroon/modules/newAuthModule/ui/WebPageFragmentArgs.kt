/*
 * Holds WebPageFragment's three optional string arguments and converts them to and from a Bundle
 * or a SavedStateHandle, using the keys "url", "title" and "data". Every field defaults to null,
 * and a missing key is read back as null. Because of this, a round trip through either form
 * returns an object equal to the original.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebPageFragmentArgs(
    val url: String? = null,
    val title: String? = null,
    val data: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Each key is written even when its value is null. containsKey is then true on the way
        // back, but getString still yields null, which matches the default.
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("data", this.data)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["url"] = this.url
        result["title"] = this.title
        result["data"] = this.data
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebPageFragmentArgs {
            // The class loader is set before any value is read, so unparceling uses this class's
            // loader.
            bundle.setClassLoader(WebPageFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            val __data : String?
            if (bundle.containsKey("data")) {
                __data = bundle.getString("data")
            } else {
                __data = null
            }
            return WebPageFragmentArgs(
                __url,
                __title,
                __data
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebPageFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                // The type argument of the indexed get is inferred from the String? declaration
                // above.
                __url = savedStateHandle["url"]
            } else {
                __url = null
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = null
            }
            val __data : String?
            if (savedStateHandle.contains("data")) {
                __data = savedStateHandle["data"]
            } else {
                __data = null
            }
            // The constructor arguments are positional, so their order must match url, title,
            // data.
            return WebPageFragmentArgs(
                __url,
                __title,
                __data
            )
        }
    }
}
