/*
 * Runs a driver's payment through CamPay's hosted web page and hands the outcome to subclasses.
 * onCreate configures CamPay from server constants. handlePayment stores the amount, currency and
 * descriptor in fields, then payWithCamPayWeb requests a token, then a payment link, then opens
 * CamPayWebActivity on that link. That screen's result becomes onAppPaymentSuccess or
 * onAppPaymentError, while failures before the page opens only show a dialog. The fields are read
 * later by asynchronous callbacks, so a new handlePayment call overwrites what a pending one
 * reports.
 */
package com.driver.tripmastercameroon.modules.paymentModule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.activities.BaseCompatActivity
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.CamPay
import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.CamPayWebActivity
import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.ResponseListener
import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.Token
import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.WebLink
import com.driver.tripmastercameroon.utils.Localizer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlin.math.roundToLong
import kotlin.random.Random

abstract class BasePaymentGatewayActivity : BaseCompatActivity() {

    companion object {
        private const val TAG = "BasePaymentGatewayActivity"
    }

    protected lateinit var controller: Controller
    /**
     * Holds the current payment between handlePayment and the callbacks that read it after the
     * token, link and web page round trips.
     */
    private var transAmount: Double = 0.0
    private var transDescriptor: String = ""
    private var transPGCurrency: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = Controller.getInstance()
        // The CamPay account comes with the server's constants, as the Google key (gkey) does.
        CamPay.init(controller.getConstantsValueForKeyEmpty("campay_username"), controller.getConstantsValueForKeyEmpty("campay_password"),
            if (controller.getConstantsValueForKey("is_test") == "1") CamPay.Environment.DEV else CamPay.Environment.PROD)
        // Serves as the default descriptor until handlePayment replaces it.
        transDescriptor = getString(R.string.app_name)

    }

    /**
     * Receives the page's "response" extra together with the stored, unrounded amount.
     */
    protected abstract fun onAppPaymentSuccess(response: String, transAmount: Double)
    /**
     * Receives the page's "error" extra, or "CANCELLED" when the screen returns without RESULT_OK,
     * without data, or with neither extra.
     */
    protected abstract fun onAppPaymentError(error: String)

    fun handlePayment(amount: Double, pgCurrency: String, type: String="") {

        // With no logged-in driver nothing is stored, no progress is shown and no callback fires.
        controller.loggedDriver?.let{

            transAmount = amount
            transDescriptor = getDescriptorForType(type)
            transPGCurrency = pgCurrency

            payWithCamPayWeb()
        }
    }

    private fun payWithCamPayWeb() {
        controller.loggedDriver?.run {

            // Every branch below hides this progress bar before showing a dialog or opening the
            // page.
            showProgressBar()

            CamPayWebActivity.getToken(this@BasePaymentGatewayActivity, object : ResponseListener {
                override fun onSuccess(responseToken: String) {

                    // If the token body parses to null, the run block below shows the raw body as
                    // the failure message.
                    Gson().fromJson<Token>(responseToken, object : TypeToken<Token?>() {}.type)?.let {token ->

                        CamPayWebActivity.getPaymentLink(this@BasePaymentGatewayActivity, token, getRoundedAmount(false).toString(), transPGCurrency, d_fname, d_lname, d_email?:"", CamPayWebActivity.REDIRECT_URL, CamPayWebActivity.REDIRECT_FAILURE_URL, transDescriptor, object : ResponseListener {
                            override fun onSuccess(response: String) {

                                hideProgressBar()

                                // A null link shows the raw response instead of opening the page.
                                Gson().fromJson<WebLink>(response, object : TypeToken<WebLink?>() {}.type)?.let {
                                    openCamPayWebLinkPage(it)
                                }?: showMessage(response, Localizer.getLocalizerString("k_r35_s1_payment_failed"))
                            }

                            override fun onError(error: String) {
                                hideProgressBar()
                                showMessage(error, Localizer.getLocalizerString("k_r35_s1_payment_failed"))
                            }

                        })
                    }?: run {
                        hideProgressBar()
                        showMessage(responseToken, Localizer.getLocalizerString("k_r35_s1_payment_failed"))
                    }
                }

                override fun onError(error: String) {
                    hideProgressBar()
                    showMessage(error, Localizer.getLocalizerString("k_r35_s1_payment_failed"))
                }

            })

        }
    }

    internal fun openCamPayWebLinkPage(webLink: WebLink){

        val intent = Intent(this, CamPayWebActivity::class.java)
        intent.putExtra("url", webLink.link)
        activityLauncher.launch(intent) {
            // A response extra wins over an error extra. An OK result carrying neither extra
            // counts as a cancel.
            if(it.resultCode == Activity.RESULT_OK && it.data != null){

                val response = it.data?.getStringExtra("response")
                val error = it.data?.getStringExtra("error")

                if(response != null){
                    onAppPaymentSuccess(response, transAmount)
                }else if(error != null){
                    onAppPaymentError(error)
                }else{
                    onAppPaymentError("CANCELLED")
                }
            }else {
                onAppPaymentError("CANCELLED")
            }
        }
    }

    /**
     * Draws each of the length characters uniformly from the 62 letters and digits. A length of 0
     * or less yields an empty string.
     */
    private fun randomStringByKotlinRandom(length: Int): String {

        val sb = StringBuilder()
        val list: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        for (i in 1..length) {
            sb.append(list.get(Random.nextInt(0, list.size)))
        }
        return sb.toString()
    }


    protected open fun showMessage(message: String, title: String) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        // With an empty title, the dialog shows no title bar.
        if (title.length > 0) builder.setTitle(title)
        // The message is looked up through Localizer before it is displayed.
        builder.setMessage(Localizer.getLocalizerString("" + message))
        builder.setPositiveButton(Localizer.getLocalizerString("k_18_s4_Ok")) { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    private fun getRoundedAmount(multiplyBy100 : Boolean):Long{
        return try{

            // With multiplyBy100 false the factor is 1, so 1500.6 becomes 1501. With true, 12.345
            // becomes 1234.5, which rounds to 1235.
            val factor = if(multiplyBy100) 100.0 else 1.0

            val doubleValue = transAmount * factor
            doubleValue.roundToLong()
        }catch (ex : Exception){
            Log.e(TAG, "payWithRazorPay: ${ex.message}", ex);
            0
        }
    }

    private fun getDescriptorForType(type: String?): String{

        return type?.run{
            // The comparison is case-insensitive, so "RE" and "re" both give "Wallet Recharge". An
            // unknown or null type falls back to the short app name.
            when(lowercase(Locale.getDefault())){
                "re" -> "Wallet Recharge"
                "tr" -> "Ride Payment"
                "del" -> "Delivery Payment"
                "sub" -> "Subscription Payment"
                else -> Controller.getInstance().getString(R.string.app_name_short)
            }
        } ?: Controller.getInstance().getString(R.string.app_name_short)

    }

}
