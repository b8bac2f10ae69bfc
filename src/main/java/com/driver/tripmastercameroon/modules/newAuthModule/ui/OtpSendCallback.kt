/*
 * Retrofit callback for the SMS request carrying the reset code: it always hides the fragment's
 * progress indicator first, then on an HTTP 2xx reply navigates to the OTP screen with the driver,
 * phone details and generated code, and otherwise shows a retry message.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.util.Log
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.driver.tripmastercameroon.model.Driver
import com.driver.tripmastercameroon.utils.Localizer

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpSendCallback(
    private val fragment: ForgotPasswordFragment,
    private val driver: Driver,
    private val cCode: String?,
    private val isoCode: String?,
    private val mobileNumber: String,
    private val otp: String
) : Callback<ResponseBody> {

    /**
     * isSuccessful covers only 2xx codes; any other status is logged with its error body and the
     * user stays on the reset screen.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        fragment.hideProgress()
        if (response.isSuccessful) {
            Toast.makeText(fragment.controller, Localizer.getLocalizerString("k_9_s3_messege_sent_successfull"), Toast.LENGTH_SHORT).show()
            val action = ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToOtpFragment(
                cCode = cCode, isoCode = isoCode, phone = mobileNumber, from = "forgotPassword", using = "phone",
                isTest = driver.is_test, driver = driver, otp = otp
            )
            fragment.findNavController().navigate(action)
        } else {
            Log.e(fragment.tagStr, "responseError " + response.errorBody())
            Toast.makeText(fragment.controller, Localizer.getLocalizerString("k_10_s3_plz_try_again"), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Network or conversion failures end like a non-2xx reply, with the throwable printed instead
     * of an error body.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        fragment.hideProgress()
        t.printStackTrace()
        Toast.makeText(fragment.controller, Localizer.getLocalizerString("k_10_s3_plz_try_again"), Toast.LENGTH_SHORT).show()
    }

}
