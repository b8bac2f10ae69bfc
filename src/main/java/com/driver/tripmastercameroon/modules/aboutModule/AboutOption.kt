/*
 * Holds one About-screen row and can build one from JSON with Gson. action defaults to "browse"
 * and every other field to an empty string.
 */
package com.driver.tripmastercameroon.modules.aboutModule

import android.util.Log

import com.google.gson.Gson

import java.io.Serializable

import org.json.JSONObject

class AboutOption(val title: String = "", val url: String = "", val subject: String = "", val email: String = "", val action: String = "browse") :
    Serializable {

    companion object {
        private const val TAG = "AboutOption"

        fun parseLegalOption(jsonObject: JSONObject?): AboutOption? {
            // A null object yields null; otherwise its JSON text goes through the string overload.
            return if (jsonObject == null) null
            else parseLegalOption(jsonObject.toString())
        }

        /**
         * Returns null for null input or when Gson throws, logging the error instead of
         * propagating it.
         */
        fun parseLegalOption(jsonString: String?): AboutOption? {
            if (jsonString != null) {
                try {
                    return Gson().fromJson(jsonString, AboutOption::class.java)
                } catch (e: Exception) {
                    Log.e(TAG, "parseLegalOption: ${e.message}", e)
                }
            }
            return null
        }
    }


}
