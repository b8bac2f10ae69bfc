/*
 * Hosts a payment page in a WebView and reports how it ended through the activity result. The
 * companion functions post JSON to the CamPay service through WebServiceHelper. getToken returns a
 * token response, and getPaymentLink needs that token for its header, so getToken must be called
 * first. Each function passes the raw response JSON, or an error message, to a ResponseListener.
 * The activity loads the "url" extra and watches navigation: the success address finishes with a
 * "response" extra, while the failure address or a confirmed cancel finishes with an "error"
 * extra.
 */
package com.driver.tripmastercameroon.modules.paymentModule.camPayModule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.android.volley.Request
import com.driver.tripmastercameroon.activities.BaseCompatActivity
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.databinding.ActivityWebPageBinding
import com.driver.tripmastercameroon.grepixutils.WebServiceHelper
import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.Token
import com.driver.tripmastercameroon.utils.FileUploaderNew
import com.driver.tripmastercameroon.utils.Localizer

import org.json.JSONException
import org.json.JSONObject

class CamPayWebActivity : BaseCompatActivity() {

    companion object{
        private val TAG = "CamPayWebActivity"
        /**
         * Matched as a case-insensitive substring against each URL the page navigates to, so any
         * URL that contains it, query string included, counts as success.
         */
        var REDIRECT_URL = "https://apps.sample-host.example/webservices/uTrust/success.php" // you can change this according to your wish. buts it should be valid.
        var REDIRECT_FAILURE_URL = "https://apps.sample-host.example/webservices/uTrust/cancel.php"

        /**
         * Posts tokenRequestJson to baseUrl plus "api/token/". On success the listener gets the
         * whole response object as a string, and the caller must pull the token out of it.
         */
        fun getToken(context: Context, listener:ResponseListener){
            val camPay = CamPay.getInstance()
            WebServiceHelper.executeRequestWithJSONBody(
                context,
                Request.Method.POST,
                camPay.tokenRequestJson.toString(),
                camPay.baseUrl+"api/token/", 0, "tag", false,false,
            ) { jsonObject, status, error ->
                if (status) {
                    listener.onSuccess(jsonObject.toString())

                } else {
                    // Falls back to the raw response body when it carries no JSON "message"
                    var errorMsg: String? = error?.networkResponse?.data?.let { String(it, Charsets.UTF_8) }
                    // If the body is not JSON, or is JSON without a "message" key, the
                    // JSONException is swallowed and errorMsg keeps whatever it held.
                    var errorJson : JSONObject? = null
                    try {
                        if (errorMsg != null) errorJson = JSONObject(errorMsg)
                        if (errorJson != null) errorMsg = errorJson.getString("message")
                    } catch (e: JSONException) {

                    }
                    // Receives null when the failure carried no network response body.
                    listener.onError(errorMsg)
                }
            }
        }
        /**
         * The token!! dereference throws before any request is sent if token is null. On success
         * the listener gets the full response JSON as a string, and the caller must read the link
         * from it.
         */
        fun getPaymentLink(context: Context,token: Token?, amount:String, currency:String, firstName:String, lastName:String,
                           email:String, redirectUrl:String, redirectFailureUrl:String, description:String, listener:ResponseListener){
            val camPay = CamPay.getInstance()
            WebServiceHelper.executeRequestWithJSONBody(
                context,
                Request.Method.POST,
                camPay.getWebLinkRequestJson(amount,currency,firstName,lastName,email,redirectUrl,redirectFailureUrl,description).toString(),
                camPay.baseUrl+"api/get_payment_link/",0, "tag", false,false,
                camPay.getHeader(token!!)
            ) { jsonObject, status, error ->
                if (status) {
                    listener.onSuccess(jsonObject.toString())

                } else {
                    // Falls back to the raw response body when it carries no JSON "message"
                    var errorMsg: String? = error?.networkResponse?.data?.let { String(it, Charsets.UTF_8) }
                    var errorJson : JSONObject? = null
                    try {
                        if (errorMsg != null) errorJson = JSONObject(errorMsg)
                        if (errorJson != null) errorMsg = errorJson.getString("message")
                    } catch (e: JSONException) {

                    }
                    listener.onError(errorMsg)
                }
            }
        }

    }

    private lateinit var binding: ActivityWebPageBinding

    private var cancelPopup: AlertDialog? = null
    private var uploader: FileUploaderNew? = null
    private lateinit var controller: Controller
    /**
     * Read once from the launching intent. Without it the activity cannot run, so onCreate ends
     * early.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        controller = Controller.getInstance()
        url = intent.getStringExtra("url")
        // This is the only exit that returns RESULT_CANCELED, and it carries no extras. The return
        // skips all WebView setup.
        if (url == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        binding.textView14.text=Localizer.getLocalizerString("k_s13_hul_title")
        val settings = binding.webView1.settings
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true

        binding.webView1.webViewClient = (object : WebViewClient() {
            // The load is cancelled, never resumed. Dismissing the dialog leaves the user on this
            // screen, where only the cancel flow can close it.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                handler.cancel()
                val builder = AlertDialog.Builder(this@CamPayWebActivity)
                builder.setMessage("The secure connection to the payment page could not be verified.")
                builder.setPositiveButton(
                    "OK"
                ) { dialog, _ -> dialog.dismiss() }
                val dialog = builder.create()
                dialog.show()
            }

            // When request is null, the string becomes "null" and matches neither address.
            // Returning true stops the WebView from loading the redirect page. For example,
            // ".../success.php?ref=7" contains REDIRECT_URL, so that full string is handed back as
            // the response. The success check runs first.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if(request?.url.toString().contains(REDIRECT_URL, ignoreCase = true)){
                    processCompletedTransaction(request?.url.toString())
                    return true
                }
                if(request?.url.toString().contains(REDIRECT_FAILURE_URL, ignoreCase = true)){
                    // A literal English message, whereas the cancel popup passes a localizer key.
                    // The caller may receive either kind of value in the "error" extra.
                    onPaymentError("Payment was failed or cancelled")
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        })


        binding.webView1.webChromeClient = WebChromeClient()
        // Connects page file-input requests to a chooser driven by this activity's launchers.
        uploader = FileUploaderNew()
        uploader!!.Chooser(
            binding.webView1,
            this,
            activityLauncher,
            multiPermissionLauncher,
            object : FileUploaderNew.callBackListner {
                override fun onOpenedChooser(
                    filePathCallback: ValueCallback<Array<Uri>>,
                    callingActivity: Activity,
                ) {
                    Log.d("uy", "cancel file chooser popup")
                }

                override fun pendingOpenedChooserForPermission(
                    filePathCallback: ValueCallback<Array<Uri>>,
                    callingActivity: Activity,
                ) {
                }
            }
        )


        binding.recancel.setOnClickListener {
            onBackPressed()
        }
        // Safe to force-unwrap here because the null case already finished the activity above.
        loadUrl(url!!)

    }

    /**
     * Clearing the history and the cache, including files on disk, means no earlier page or
     * back-navigation entry survives into this payment session.
     */
    private fun loadUrl(paymentUrl:String) {
        binding.webView1.clearHistory()
        binding.webView1.clearCache(true)
        binding.webView1.loadUrl(paymentUrl)
    }

    /**
     * Lets outside code read or replace the dialog that showCancelTransactionPopup checks before
     * it builds a new one.
     */
    fun getCancelPopup(): AlertDialog? {
        return cancelPopup
    }

    fun setCancelPopup(cancelPopup: AlertDialog?) {
        this.cancelPopup = cancelPopup
    }

    private fun showCancelTransactionPopup() {
        // Keeps repeated back presses from stacking several confirmation dialogs.
        if (cancelPopup?.isShowing == true) return
        val builder = AlertDialog.Builder(this)
        // The dialog is not cancelable, so the user has to answer Yes or No. The title comes from
        // the activity title and is left out when that is empty.
        builder.setCancelable(false)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        builder.setMessage(Localizer.getLocalizerString("k_s13_hul_cl_msg"))

        builder.setPositiveButton(Localizer.getLocalizerString("k_21_s4_yes")) { dialog, _ ->
            dialog.dismiss()
            // Confirming ends the activity with the localizer key itself as the error text, not
            // its translation.
            onPaymentError("k_s13_hul_cled")
        }
        builder.setNegativeButton(Localizer.getLocalizerString("k_22_s4_no")) { dialog, _ ->
            dialog.dismiss()
        }
        cancelPopup = builder.create()
        cancelPopup?.show()
    }

    /**
     * Failure and success both return RESULT_OK, so the caller tells them apart by whether "error"
     * or "response" is present.
     */
    private fun onPaymentError(error:String){
        val intent = Intent()
        intent.putExtra("error", error)
        setResult(RESULT_OK, intent)
        finish()
    }
    private fun processCompletedTransaction(response:String){
        val intent = Intent()
        intent.putExtra("response", response)
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * The message is looked up as a localizer key. A null or empty title is left off the dialog.
     */
    private fun showMessage(message: String, title: String? = null) {
        var title = title
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        if (title == null) title = ""
        if (title.isNotEmpty()) builder.setTitle(title)
        builder.setMessage(Localizer.getLocalizerString("$message"))
        builder.setPositiveButton(
            Localizer.getLocalizerString("k_r8_s8_ok")
        ) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Back never closes the screen directly; it only opens the cancel confirmation. The recancel
     * button takes the same path.
     */
    override fun onBackPressed() {
        showCancelTransactionPopup()
    }
}
