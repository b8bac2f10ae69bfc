/*
 * Shows either a live web page in a WebView or an HTML string as clickable rich text, depending on
 * which navigation argument is set, under a title bar with a back button. Each new instance stores
 * itself in a companion field so that the static JavaScript bridge, which page script calls as
 * AndroidFunction, can reach the current fragment. When the page posts "Finish", the fragment
 * clears the WebView history and pops the back stack on the main thread. File uploads from the
 * page go through FileUploaderNew, which uses launchers taken from the hosting MainActivity.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.driver.tripmastercameroon.databinding.FragmentWebPageBinding
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity
import com.driver.tripmastercameroon.utils.FileUploaderNew

class WebPageFragment : Fragment() {
    private lateinit var binding: FragmentWebPageBinding

    private val args: WebPageFragmentArgs by navArgs()
    private lateinit var uploader: FileUploaderNew

    companion object {
        /**
         * Holds the most recently created instance. It is null until the first onCreate, and
         * JavaScriptInterface reads it because, as an object, it has no other way to reach a
         * fragment.
         */
        var webPageFragment: WebPageFragment? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webPageFragment = this
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWebPageBinding.inflate(inflater, container, false)
        // binding is lateinit and is first assigned here, so no code may touch it before
        // onCreateView has run.
        return binding.root
    }


    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = args.title

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // The cast throws ClassCastException unless the host is MainActivity, which owns the
        // launchers handed to the uploader below.
        val mainActivity = activity as MainActivity

        val activityLauncher = mainActivity.activityLauncher
        val multiPermissionLauncher = mainActivity.multiPermissionLauncher

        binding.webView1.settings.builtInZoomControls = false
        binding.webView1.settings.setSupportZoom(false)
        // Page scripts, including calls into the AndroidFunction bridge, need JavaScript enabled
        // to run.
        binding.webView1.settings.javaScriptEnabled = true
        binding.webView1.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView1.settings.allowFileAccess = true
        binding.webView1.settings.domStorageEnabled = true
        binding.webView1.webChromeClient = WebChromeClient()
        binding.webView1.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Inform the user of the certificate error; the page is not loaded
                handler.cancel()
                val builder = AlertDialog.Builder(requireActivity())
                builder.setMessage("The secure connection to the page could not be verified.")
                builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                val dialog = builder.create()
                dialog.show()
            }
        }
        // Page script reaches the bridge as AndroidFunction.postMessage(text), the object's only
        // annotated method.
        binding.webView1.addJavascriptInterface(JavaScriptInterface, "AndroidFunction")
        uploader = FileUploaderNew()
        // Gives the uploader the WebView and the activity's launchers. Of the two listener
        // callbacks, one only logs and the other is empty.
        uploader.Chooser(
            binding.webView1,
            requireActivity() as ComponentActivity,
            activityLauncher,
            multiPermissionLauncher,
            object : FileUploaderNew.callBackListner {
                override fun onOpenedChooser(
                    mUploadMsg: ValueCallback<Array<Uri>>?,
                    activity: Activity?
                ) {
                    Log.d("uy", "cancel file chooser popup")
                }

                override fun pendingOpenedChooserForPermission(
                    mUploadMsg: ValueCallback<Array<Uri>>?,
                    activity: Activity?
                ) {
                }
            })
        // url takes precedence, so if both url and data are set the WebView is shown and data is
        // ignored. If neither is set, nothing is loaded and both views keep their layout
        // visibility.
        if (args.url!=null){
            binding.layoutData.visibility = View.GONE
            binding.webView1.visibility = View.VISIBLE
            binding.webView1.loadUrl(args.url!!)
        }else if (args.data!=null){
            binding.webView1.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            args.data?.let {
                // COMPACT mode separates block elements with single line breaks.
                // LinkMovementMethod is what makes the resulting link spans respond to taps.
                val spanned = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
                binding.tvDataText.text = spanned
                binding.tvDataText.movementMethod = LinkMovementMethod.getInstance()
            }
        }


    }

    /**
     * Android calls JavaScript interface methods on a background thread rather than the UI thread.
     */
    object JavaScriptInterface {
        @JavascriptInterface
        fun postMessage(msg: String?) {
            Log.d("WebPageFragment", "JavaScriptInterface: postMessage: $msg")
            if (webPageFragment!=null && msg!=null) {
                // View and navigation calls must run on the UI thread, so the work is posted to
                // the main looper.
                Handler(Looper.getMainLooper()).post {
                    try {
                        // The comparison ignores case, so "finish" also closes the page. Any other
                        // message is only logged.
                        if (msg.equals("Finish", true)) {
                            webPageFragment?.binding?.webView1?.clearHistory()
                            webPageFragment?.findNavController()?.popBackStack()
                        }
                    } catch (e: Exception) {
                        Log.e("WebPageFragment", "onClick: ${e.message}", e)
                    }
                }
            }
        }
    }

}
