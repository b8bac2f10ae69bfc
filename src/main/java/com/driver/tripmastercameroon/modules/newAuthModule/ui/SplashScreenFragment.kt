/*
 * Splash screen that runs a chain of loads once the host activity reports it is in the foreground.
 * The chain is constants through getConst, then localized strings through localizerStringAPI, then
 * the all-in-one data through getAllPreFetchData, and finally the default language and navigation
 * through startAppMethod and postLoading. The flags isConst, isConstLoaded, isLocalizerLoaded and
 * isAllInOneLoaded are shared between the network callbacks and the network-error dialog, whose OK
 * button uses them to choose which step to retry. Being offline or getting a failed response shows
 * that dialog, and a 404 from the localization request shows a forced update dialog instead. After
 * all data is loaded, the user goes to the auth screen, the complete-profile screen or
 * SlideMainActivity.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.activities.SlideMainActivity
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.databinding.FragmentSplashScreenBinding
import com.driver.tripmastercameroon.grepixutils.WebService
import com.driver.tripmastercameroon.model.DataParser
import com.driver.tripmastercameroon.model.LangModel
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.Utils
import com.zalnero.MyHelper
import com.beltato.gikit.GIKitListener

import java.util.Calendar

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Network callbacks write the progress flags below, and both the foreground observer and the retry
 * button read them, so the order in which they are set decides what is reloaded.
 */
class SplashScreenFragment : Fragment() {
    private lateinit var binding: FragmentSplashScreenBinding
    private val isFirstTime = true
    /**
     * True only after the constants request succeeds and false after it fails; the retry button
     * checks it first.
     */
    private var isConst = false
    lateinit var controller: Controller
    /**
     * Set true once the constants request has answered at all, success or error, after which
     * getConst returns without sending another request.
     */
    var isConstLoaded = false
    /**
     * Set only when localized data exists, either fresh from the server or already stored, just
     * before the all-in-one request starts.
     */
    var isLocalizerLoaded = false
    var isAllInOneLoaded = false
    /**
     * Stops startAppMethod from posting postLoading a second time while one post is still pending;
     * the posted runnable clears it again.
     */
    private var isHandlerCalled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here so the observer and callbacks set up in onViewCreated can already use it.
        controller = Controller.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSplashScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the host to be MainActivity; isSplashTimerCalled lives in its view
        // model, so it is kept if this fragment's view is recreated.
        val mainViewModel = (activity as MainActivity).viewModel

        mainViewModel.isInForeground.observe(viewLifecycleOwner) { isInForeground ->
            if (isInForeground) {
                // Runs when the timer never ran, or when it ran but any of the three loads is
                // unfinished; for example, a return to the foreground with constants loaded but
                // localization not yet loaded starts the chain again.
                if ((mainViewModel.isSplashTimerCalled && (!isConstLoaded || !isLocalizerLoaded || !isAllInOneLoaded)) || !mainViewModel.isSplashTimerCalled) {
                    mainViewModel.isSplashTimerCalled = true
                    val handler = Handler(Looper.getMainLooper())
                    // SPLASH_SHOW_TIME is 0, so the block runs on a later pass of the main looper
                    // rather than inside the observer call.
                    handler.postDelayed({
                        if (controller.isOnline(requireContext())) {
                            getConst()
                            // On the first-time preference a second getConst follows 2000 ms
                            // later; it does nothing if the first request has already answered,
                            // because isConstLoaded is then true.
                            if (controller.pref.isFirstTime) {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    { getConst() },
                                    2000
                                )
                            }
                        } else {
                            // While offline the splash is put on hold and a network notifier is
                            // registered before the error dialog opens.
                            MyHelper.setSplashHold(true)
                            controller.addNetworkNotifier()
                            showNetworkIssue()
                        }
                    }, SPLASH_SHOW_TIME.toLong())
                }
            }
        }
        binding.tvVersion.text = String.format("Version %s", "1.0.34")
    }

    // Fetches the localized strings and merges them into the stored ones
    private fun localizerStringAPI() {
        val params = HashMap<String, String>()
        // The version is sent only after an earlier response has stored latest_version, so the
        // very first request goes without it.
        if (controller.pref.latestVersionLD != null) {
            params["ver"] = controller.pref.latestVersionLD
        }
        WebService.executeRequest(
            activity,
            params,
            "https://apps.rideapp.example/webservices/1.1.4/index.php/localisationapi/getlocalisations?",
            false
        ) { `object`, isSuccess, error ->
            var localizeData = controller.pref.localizeData
            if (isSuccess) {
                try {
                    val jsonObject = JSONObject(`object`.toString())
                    if (jsonObject.has("latest_version") && !jsonObject.isNull("latest_version")) {
                        controller.pref.latestVersionLD =
                            jsonObject.getString("latest_version")
                    }
                    // Merges by top-level key: each key in the response replaces that key in the
                    // stored object and other keys stay; stored {en, fr} plus response {fr} keeps
                    // en and takes the new fr.
                    if (jsonObject.has("response") && jsonObject["response"] is JSONObject) {
                        val object1 = jsonObject.getJSONObject("response")
                        if (localizeData != null) {
                            val object2 = JSONObject(localizeData)
                            for (country in object1.keys()) {
                                if (object2.has(country)) {
                                    object2.remove(country)
                                }
                                object2.put(country, object1[country])
                            }
                            localizeData = object2.toString()
                            controller.setLocalizeData(localizeData)
                        } else {
                            localizeData = object1.toString()
                            controller.setLocalizeData(localizeData)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                // Only HTTP 404 counts as a forced update; returning here skips both the network
                // dialog and the next load.
                if (error != null && error.networkResponse != null) {
                    if (error.networkResponse.statusCode == 404) {
                        showUpdateDialogForceFully()
                        return@executeRequest
                    }
                }
            }
            // The chain continues whenever any localized data is present, new or stored, even if
            // this request failed.
            if (localizeData != null) {
                isLocalizerLoaded = true
                getAllPreFetchData()
            } else {
                showNetworkIssue()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showNetworkIssue() {
        context?.let {
            try {
                val mDialog = Dialog(it)
                mDialog.setContentView(R.layout.dialog_confirm_internet)
                val mOk = mDialog.findViewById<Button>(R.id.btn_ok)
                mDialog.setCanceledOnTouchOutside(false)
                mDialog.setCancelable(false)
                mDialog.show()
                val mTitle = mDialog.findViewById<TextView>(R.id.tvNotification)
                val mMessage = mDialog.findViewById<TextView>(R.id.tvMessage)
                mMessage.text = Localizer.getLocalizerString("Internet error, please check your internet connection")
                mTitle.text = "Network Error!"
                mOk.text = Localizer.getLocalizerString("Ok")

                mOk.setOnClickListener {

                    // When the connection check fails the click does nothing and the dialog stays
                    // open; otherwise it retries the first unfinished step, in chain order, and
                    // closes.
                    if (controller.net_connection_check()) {
                        if (!isConst) {
                            getConst()
                        } else if (!isLocalizerLoaded) {
                            localizerStringAPI()
                        } else if (!isAllInOneLoaded) {
                            getAllPreFetchData()
                        }
                        mDialog.dismiss()
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    // Loads constants, settings, cities and languages in one request
    private fun getAllPreFetchData() {
        // Without a context, nothing is requested and no dialog is shown.
        context?.let {
            if (!controller.isOnline(it)) {
                showNetworkIssue()

                return
            }

            val params = HashMap<String, String>()

            // The version comes from the constants loaded by getConst, so this request depends on
            // that step having stored them.
            val getCity_common_api = controller.getConstantsValueForKey("common_api_ver")
            params["ver"] = getCity_common_api
            WebService.executeRequest(
                activity,
                params,
                "https://apps.rideapp.example/webservices/1.1.4/index.php/commonapi/getallinone",
                false
            ) { `object`, isSuccess, _->
                if (isSuccess) {
                    val resp = `object`.toString()
                    val map = DataParser.parseResponseObject(resp)
                    val isResponse = map.containsKey("response")
                    if (isResponse) {
                        val response = map["response"]

                        if (response is JSONObject) {
                            val res = response

                            try {
                                // Each section is saved only when it is a non-empty JSON array, so
                                // a missing or empty section keeps whatever list was stored
                                // before.
                                if (res.has("Constant")) {
                                    val const = res["Constant"]
                                    if (const is JSONArray) {
                                        if (res.getJSONArray("Constant").length() > 0) {
                                            controller.setConstantsList(
                                                res.getJSONArray("Constant").toString()
                                            )
                                        }
                                    }
                                }
                                if (res.has("Setting")) {
                                    val setting = res["Setting"]
                                    if (setting is JSONArray) {
                                        if (res.getJSONArray("Setting").length() > 0) {
                                            controller.setSettingsList(
                                                res.getJSONArray("Setting").toString()
                                            )
                                        }
                                    }
                                }
                                if (res.has("City")) {
                                    val city = res["City"]
                                    if (city is JSONArray) {
                                        if (res.getJSONArray("City").length() > 0) {
                                            controller.setCities(
                                                res.getJSONArray("City").toString()
                                            )
                                        }
                                    }
                                }
                                if (res.has("Language")) {
                                    val language = res["Language"]
                                    if (language is JSONArray) {
                                        if (res.getJSONArray("Language").length() > 0) {
                                            controller.setLocalizeLang(
                                                res.getJSONArray("Language").toString()
                                            )
                                        }
                                    }
                                }

                            } catch (e: Exception) {
                                // An exception here skips the sections after it, but the checks
                                // below still run against the stored data.
                                e.printStackTrace()
                            }
                        }
                    }
                    // Success is judged on stored state, not on this response alone: constants,
                    // cities and settings must be non-empty and the language list non-null, and
                    // data from earlier runs also counts.
                    if (controller.constantsList.size > 0) {
                        if (controller.cities.size > 0) {
                            if (controller.settingsList.size > 0) {
                                if (controller.pref.localizeLang != null) {
                                    isAllInOneLoaded = true
                                    controller.setupConstants()
                                }
                            }
                        }
                    }
                    if (isAllInOneLoaded) {
                        setAppDefaultLang()
                        startAppMethod()
                    } else {
                        showNetworkIssue()
                    }
                } else {
                    showNetworkIssue()
                }
            }
        }
    }
    private fun setAppDefaultLang() {
        val defaultPrefs = Controller.getInstance().pref
        // Acts only when no language has been chosen yet; it stores the code of the first entry
        // marked isDefault "1" (case-insensitive) under "localeString" and applies it, and leaves
        // things as they are if no entry is marked.
        if (defaultPrefs.getSelectedLanguage(null) == null) {
            val mLlan: List<LangModel> = controller.getLangList("1")
            run {
                val mLangSize = mLlan.size
                for (position in 0 until mLangSize) {
                    if (mLlan[position].isDefault.equals("1", ignoreCase = true)) {
                        Controller.getInstance().pref.edit()
                            .putString("localeString",
                                mLlan[position].getCode()).commit()

                        Utils.applyAppLanguage(controller)
                        break
                    }
                }

            }
        }
    }

    /**
     * Entry point of the chain; after any answer from the constants request, later calls return at
     * once.
     */
    fun getConst() {
        if (isConstLoaded) {
            return
        }
        WebService.getCnst(object : GIKitListener {
            override fun success(obj: Any?) {
                isConst = true
                isConstLoaded = true

                // The first-time flag is cleared on any success, and the initial data setup runs
                // only on the first launch.
                controller.pref.setIsFirstTime(false)
                if (controller.pref.isFirstLaunch) {
                    controller.pref.setIsFirstLaunch(false)
                    Utils.setupInitialData(controller)
                }

                Log.d("TAG", "success: localizerApiCalled: " + Calendar.getInstance().timeInMillis)
                localizerStringAPI()
            }

            // Marks the request as answered even on error, so getConst calls after this one return
            // early instead of retrying.
            override fun error(response: Any?) {
                isConst = false
                isConstLoaded = true
                showNetworkIssue()
            }
        })
    }

    private fun startAppMethod() {
        if (!isHandlerCalled) {
            try {
                isHandlerCalled = true
                // Posting with a 0 ms delay lets navigation run after the current network callback
                // has returned.
                Handler(Looper.getMainLooper()).postDelayed({
                isHandlerCalled = false
                postLoading()
            }, 0)}catch (e: Exception) {

                Log.e(  "TAG","parseAllPreFetchData: " + e.message, e)
                postLoading()
            }
        }

    }
    private fun postLoading() {
        // Offline at this point holds the splash and registers the notifier, without showing the
        // error dialog.
        if (controller.isOnline(context)) {
            try {
                if (!controller.isLoggedIn) {
                    // User is not logged in
                    findNavController().navigate(R.id.action_splashScreenFragment_to_mainAuthFragment)
                } else {
                    // User is logged in
                    val loggedDriver = controller.loggedDriver
                    // The profile counts as incomplete when the first or last name is null or
                    // empty; the image URL is the fixed base plus the stored image path.
                    if (Utils.isNullOrEmpty(loggedDriver.d_fname) || Utils.isNullOrEmpty(loggedDriver.d_lname)) {
                        // User's profile information is incomplete
                        findNavController().navigate(
                            SplashScreenFragmentDirections.actionSplashScreenFragmentToCompleteProfileFragment(
                                loggedDriver.c_code,
                                loggedDriver.iso_code,
                                loggedDriver.d_phone,
                                loggedDriver.d_email,
                                profilePicture = "https://apps.rideapp.example/webservices/images/originals/" + loggedDriver.d_profile_image_path
                            )
                        )
                    } else {
                        // User's profile information is complete
                        if (SlideMainActivity.isActivityOpened) {
                            return
                        }
                        val intent = Intent(requireContext(), SlideMainActivity::class.java)
                        intent.putExtra("loaded_info", " ")
                        startActivity(intent)
                        activity?.finish()
                    }
                }
            } catch (ignored: Exception) {
            }
        } else {
            MyHelper.setSplashHold(true)
            controller.addNetworkNotifier()
        }
    }
    /**
     * Applies the app language again after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Utils.applyAppLanguage(requireContext())
    }

    /**
     * Goes to the same destination as the not-logged-in branch of postLoading.
     */
    private fun openAuthenticationPage() {
        findNavController().navigate(R.id.action_splashScreenFragment_to_mainAuthFragment)
    }



    // dialog for force fully app update
    fun showUpdateDialogForceFully() {
        try {
            val alertDialogBuilder = AlertDialog.Builder(requireContext())
            alertDialogBuilder.setTitle(getString(R.string.app_name))

            alertDialogBuilder.setMessage(
                Localizer.getLocalizerString(
                    "k_r22_s4_new_version_available"
                )
            )
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setPositiveButton(
                Localizer.getLocalizerString(
                    "k_94_s4_upt_now"
                )
            ) { dialog, _ ->
                dialog.dismiss()
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity?.packageName)
                        )
                    )
                } catch (exception: Exception) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.driver.tripmastercameroon")
                            )
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }
            // show alert dialog
            alertDialogBuilder.show()
        } catch (ignored: Exception) {
        }
    }
    companion object {
        /**
         * Delay in milliseconds before the load chain starts; 0 means the next main-looper pass.
         */
        const val SPLASH_SHOW_TIME = 0
    }
}
