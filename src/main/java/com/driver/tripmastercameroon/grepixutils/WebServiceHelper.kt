/*
 * Passes network calls through to WebService with default arguments, and turns a Volley error into
 * a message for the user. Both execute functions return the RequestQueue that WebService gives
 * back. Their defaults are the same (POST, a 60 000 ms timeout, tag "tag", showError true), except
 * checkAuth: it is true for form parameters and false for a JSON body.
 */
package com.driver.tripmastercameroon.grepixutils

import android.content.Context

import com.android.volley.AuthFailureError
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.VolleyError

import org.json.JSONException
import org.json.JSONObject

object WebServiceHelper {

    fun executeRequestThirdParty(
        context: Context?,
        method: Int = Request.Method.POST,
        params: Map<String, String>? = null,
        url: String,
        timeout: Int = 60 * 1000,
        tag: String = "tag",
        showError: Boolean = true,
        checkAuth: Boolean = true,
        headers: MutableMap<String, String>? = null,
        listener: WebService.WebRequestResponseListener?,
    ): RequestQueue = WebService.executeRequestThirdParty(
        context,
        method,
        params,
        url,
        timeout,
        tag,
        showError,
        checkAuth,
        headers,
        listener
    )

    /**
     * The body is given as a ready-made string in paramsData and forwarded unchanged to
     * WebService.executeRequest.
     */
    fun executeRequestWithJSONBody(
        context: Context?,
        method: Int = Request.Method.POST,
        paramsData: String? = null,
        url: String,
        timeout: Int = 60 * 1000,
        tag: String = "tag",
        showError: Boolean = true,
        checkAuth: Boolean = false,
        headers: MutableMap<String, String>? = null,
        listener: WebService.WebRequestResponseListener?
    ): RequestQueue = WebService.executeRequest(
        context,
        method,
        paramsData,
        url,
        timeout,
        tag,
        showError,
        checkAuth,
        headers,
        listener
    )


    /**
     * Returns an empty string for null and for any error type not checked below. For example, a
     * ServerError whose body is {"message":"Invalid token"} yields "Invalid token".
     */
    fun getVolleyErrorMsg(error: VolleyError?): String {
        var msg = ""
        if (error is NoConnectionError) {
            msg = "Internet connection issue, please check you connection and try again"
        }

        if (error is ServerError || error is AuthFailureError) {
            // Falls back to the raw response body when it has no JSON "message"
            val body = String(error!!.networkResponse.data, Charsets.UTF_8)
            msg = body
            // getString also throws JSONException when the parsed object has no "message" key, so
            // msg stays as the body text.
            try {
                val obj = JSONObject(body)
                msg = obj.getString("message")
            } catch (e: JSONException) {
            }
        }
        return msg
    }
}
