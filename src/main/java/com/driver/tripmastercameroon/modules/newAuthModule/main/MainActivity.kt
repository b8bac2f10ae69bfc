/*
 * Hosts the driver sign-in and registration navigation graph and serves as the back end its
 * fragments call into. Sign-in and registration both sign in to Firebase with an e-mail derived
 * from the driver's data, then send the Firebase uid to the server. The reply becomes a saved
 * Driver and either opens the next activity or calls the given RegisterCompleteListener.
 * registerUser raises isCalling, each callback path of both flows lowers it, and afterSignIn
 * returns early while it is set. Support requests go to an action sheet or an e-mail chooser, and
 * profile updates are synced into the saved driver before the activity closes.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.main

import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.widget.Toast
import androidx.collection.SparseArrayCompat
import androidx.collection.keyIterator
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.activities.DocUploadActivity
import com.driver.tripmastercameroon.activities.SlideMainActivity
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.databinding.ActivityMainBinding
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing
import com.driver.tripmastercameroon.grepixutils.WebService
import com.driver.tripmastercameroon.model.Driver
import com.driver.tripmastercameroon.modules.newAuthModule.ui.SupportActionSheetDialog
import com.driver.tripmastercameroon.modules.newAuthModule.ui.WebPageFragmentArgs
import com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository.MainRepository
import com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository.MainViewModel
import com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository.MainViewModelProviderFactory
import com.driver.tripmastercameroon.utils.FirebaseLoginResponseListener
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.RegisterCompleteListener
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.webservice.DeviceTokenService
import com.google.firebase.auth.FirebaseAuth
import java.util.HashMap

class MainActivity : BaseNavigationActivity(true) {

    private val tagStr = MainActivity::class.java.simpleName
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var viewModel: MainViewModel
    /**
     * Set only by registerUser and cleared in each Firebase or server callback; while true,
     * registerUser and afterSignIn return without doing anything.
     */
    private var isCalling = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, the order the splash-screen library
        // expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // The builder has no checks enabled, so this replaces any earlier VM policy with one that
        // detects and penalizes nothing.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        // Re-saves the already logged-in driver through controller at start-up; no network call is
        // made here.
        if (controller.isLoggedIn) controller.saveDriver(controller.loggedDriver)
        val mainRepository = MainRepository()
        val viewModelProviderFactory = MainViewModelProviderFactory(application, mainRepository)
        // The factory supplies the repository; the provider returns the same MainViewModel
        // instance for this activity across configuration changes.
        viewModel = ViewModelProvider(this, viewModelProviderFactory)[MainViewModel::class.java]
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, since the NavHost is looked up in the inflated layout.
        navController = findNavController(R.id.nav_host_fragment_content_main)
        // From the profile: a new phone or e-mail is verified by LoginFragment in is_verifying mode.
        if (intent.getBooleanExtra("is_verifying", false)) navController.setGraph(
            navController.navInflater.inflate(R.navigation.mobile_navigation).apply { setStartDestination(R.id.loginFragment) }, intent.extras)
        // Runs after any graph replacement above, so the titles land on the graph actually in use;
        // nodes holds the graph's direct destinations keyed by id.
        setPagesTitles(navController.graph.nodes)
       // Built from the graph, so only its start destination counts as top level; the fallback
       // returning false lets onSupportNavigateUp defer to the superclass when the NavController
       // cannot go up.
       appBarConfiguration = AppBarConfiguration(navController.graph, fallbackOnNavigateUpListener = { false })
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
        }
    }

    /**
     * Walks every destination id in the sparse array and overwrites that destination's label with
     * a localized title; a null array, or an id with no destination, is skipped.
     */
    private fun setPagesTitles(destinationLinkedListHashSet: SparseArrayCompat<NavDestination>?) {
        destinationLinkedListHashSet?.keyIterator()?.forEach {  index ->
            val label = destinationLinkedListHashSet[index]?: return@forEach
            // The splash and main-auth screens share the app name; ids not listed fall to the else
            // branch.
            val title = when(index){
                R.id.SplashScreenFragment, R.id.mainAuthFragment -> getString(R.string.app_name)
                R.id.completeProfileFragment -> Localizer.getLocalizerString("k_15_s6_profile")
                R.id.loginFragment -> Localizer.getLocalizerString("k_r6_s1_log_in")
                R.id.otpFragment -> Localizer.getLocalizerString("k_r1_s6_verification")
                R.id.forgotPasswordFragment -> Localizer.getLocalizerString("k_1_s3_forgot_password")
                R.id.resetPasswordFragment -> Localizer.getLocalizerString("k_19_s6_update_password")
                else -> Localizer.getLocalizerString("")
            }
            label.label = title

        }
    }

    /**
     * Looks the NavController up again instead of using the field; navigateUp pops the back stack
     * unless the current screen is top level.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, this keeps the view model's foreground flag true only while this
        // activity is resumed.
        viewModel.isInForeground().postValue(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.isInForeground().postValue(false)
    }

    /**
     * Chat is offered only when the "enable_chat" constant equals "1" ignoring case: "1" shows the
     * action sheet, while "0", empty or any other value goes straight to e-mail.
     */
    fun onSupportButtonClicked() {
        if (controller.getConstantsValueForKey("enable_chat").equals("1", true)){
            // show an action sheet with options
            SupportActionSheetDialog(this).apply {
                show(supportFragmentManager, "SupportOptions")
            }
        }else{
            // Send email support
            startEmailSupport()
        }

    }

    /**
     * Treats an empty value or the literal text "null" as blank, so a missing address becomes an
     * empty recipient rather than the word null. It builds a plain-text send intent limited to one
     * mail app package and wraps it in a chooser with a localized title.
     */
    private fun shareToGMail(email: String, subject: String, content: String = "") {

        val emailUse = if (email.isEmpty() || email.equals("null", true))"" else email
        val subjectUse = if (subject.isEmpty() || subject.equals("null", true))"" else subject
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailUse))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectUse)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_TEXT, content)
        emailIntent.setPackage("com.google.android.gm") // Set the package name of the Gmail app
        startActivity(Intent.createChooser(emailIntent, Localizer.getLocalizerString("k_11_s4_email_us")))

    }

    fun startEmailSupport(){
        // The address comes from the "support_email" constant; no body is passed, so content stays
        // empty.
        val email = controller.getConstantsValueForKeyEmpty("support_email")
        val subject = Localizer.getLocalizerString("k_9_s5_driver_support_subject")
        shareToGMail(email, subject)
    }

    /**
     * The page argument is the settings value stored under "enable_chat". It is read from
     * settings, not from the constants checked in onSupportButtonClicked.
     */
    fun startChatSupportPage(){
        navController.navigate(R.id.webPageFragment, WebPageFragmentArgs(
            Controller.getInstance().getSettingsValueForKeyEmpty("enable_chat"),
            Localizer.getLocalizerString("k_11_s4_chat_us")
        ).toBundle())
    }

    /**
     * Registers a new driver by signing in to Firebase with an e-mail taken from params;
     * afterFirebaseRegister then posts params plus the Firebase uid to webUrl.
     */
    fun registerUser(
        params: MutableMap<String, String>,
        registerListener: RegisterCompleteListener?,
        webUrl: String = "https://apps.ridehail.example/webservices/1.1.4/index.php/driverapi/registrationv1?"
    ) {
        if (isCalling) return
        showProgress()
        isCalling = true
        // Uses d_email unless it is missing, empty or "null". Otherwise it builds an address from
        // c_code followed by d_phone and the fixed domain, so a driver without e-mail still gets a
        // repeatable Firebase login.
        val email = params["d_email"]?.let {email ->
                if (email.isEmpty() || email.equals("null", ignoreCase = true))
                    "" + params["c_code"] + params["d_phone"] + "@gmail.com"
                else
                    email
            }?: "" + params["c_code"] + params["d_phone"] + "@gmail.com"
        showProgress()
        controller.firebaseLogin(email, object :
            FirebaseLoginResponseListener {
            override fun onResponseSuccess(firebaseAuth: FirebaseAuth) {
                afterFirebaseRegister(firebaseAuth, params, registerListener, webUrl)
            }

            // Clearing isCalling here lets a later attempt run; the toast text is fixed English,
            // not localized.
            override fun onResponseFailure(error: Exception) {
                isCalling = false
                hideProgress()
                // If sign in fails, display a message to the user.
                Log.e(tagStr, "onComplete: ${error.message}", error)
                Toast.makeText(controller, "Authentication failed.", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Continues registration once Firebase reports success; without a current user it only resets
     * isCalling, hides the spinner and logs.
     */
    private fun afterFirebaseRegister(firebaseAuth: FirebaseAuth, params: MutableMap<String, String>, registerListener: RegisterCompleteListener?, webUrl: String = "https://apps.ridehail.example/webservices/1.1.4/index.php/driverapi/registrationv1?") {
        val currentUser = firebaseAuth.currentUser
        if (currentUser != null) {
            // map is the same object as params, so the caller's map also gains fire_password and
            // fire_id.
            val map: MutableMap<String, String> = params
            map["fire_password"] = "FIRE_PASSWORD_PLACEHOLDER"
            map["fire_id"] = currentUser.uid


            WebService.executeRequest(
                this,
                map,
                webUrl) { object1, isSuccess, error ->
                // stop spinning and execute callbacks here
                hideProgress()
                // The spinner and isCalling are reset before the result is checked, so they are
                // cleared on failure too.
                isCalling = false
                // On failure, or when the reply does not parse into a Driver, nothing is saved and
                // the listener is not called.
                if (isSuccess) {
                    val driver = Driver.parseJsonAfterLogin("" + object1)
                    if (driver != null) {
                        controller.saveDriver(driver)
                        registerListener?.onRegisterComplete()
                    }
                }
            }
        } else {
            isCalling = false
            hideProgress()
            Log.d(tagStr, "onComplete: no driver logged in")
        }
    }

    fun navigateToHomePage(isFromRegister: Boolean = false) {
        val intent = Intent(this,
            if (isFromRegister) DocUploadActivity::class.java else SlideMainActivity::class.java)
        intent.putExtra("isFromRegister", true)
        // CLEAR_TOP with NEW_TASK, followed by finishAffinity, closes this activity and those
        // below it in the task, so Back does not return to the auth screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Continues only when driver and its driverId are non-null and no call is in flight; otherwise
     * it returns silently. Unlike registerUser, it does not raise isCalling itself.
     */
    fun afterSignIn(driver: Driver?, loginResponse: String?, registerListener: RegisterCompleteListener? = null) {
        if (isCalling) return
        if (driver != null) {
            if (driver.driverId != null) {
                // Applies the same e-mail rule as registerUser, built from the Driver's fields
                // instead of the map.
                val email = driver.d_email?.let {
                    if (it.isEmpty()
                        || "null".equals(it, ignoreCase = true)
                    ) "${driver.c_code}${driver.d_phone}@gmail.com" else it
                }?: "${driver.c_code}${driver.d_phone}@gmail.com"


                showProgress()
                controller.firebaseLogin(email, object :
                    FirebaseLoginResponseListener {
                    override fun onResponseSuccess(firebaseAuth: FirebaseAuth) {
                        afterFirebaseSignIn(firebaseAuth, loginResponse, driver, registerListener)
                    }

                    override fun onResponseFailure(error: Exception) {
                        isCalling = false
                        hideProgress()
                        // If sign in fails, display a message to the user.
                        Log.e(tagStr, "onComplete: ${error.message}", error)
                        Toast.makeText(controller, "Authentication failed.", Toast.LENGTH_SHORT).show()
                    }

                })

            }
        }
    }

    /**
     * Sends the stored device token and the Firebase uid to the server before sign-in finishes in
     * loginProgress.
     */
    fun afterFirebaseSignIn(firebaseAuth: FirebaseAuth, loginResponse: String?, userModel: Driver, registerListener: RegisterCompleteListener?) {
        val currentUser = firebaseAuth.currentUser
        if (currentUser != null) {
            val params: MutableMap<String, String> = HashMap()
            val token: String? = Controller.getSaveDiceToken()
            // When no token is stored, d_device_token is left out of the request and the driver
            // keeps its previous token value.
            if (token != null) {
                params["d_device_token"] = token
                userModel.d_device_token = token
            }
            params["fire_password"] = "FIRE_PASSWORD_PLACEHOLDER"
            params["fire_id"] = currentUser.uid
            // The uid is also set on the Driver, so it is kept when loginProgress saves the
            // driver.
            userModel.fire_id = currentUser.uid

            // isCalling is reset once the token call returns, whatever the outcome.
            DeviceTokenService.sendDeviceTokenToServer(userModel, params) { object1, isSuccess, error ->
                // stop spinning and execute callbacks here
                hideProgress()
                isCalling = false
                // loginProgress runs only on success; on failure WebService has already shown the
                // server's message.
                if (isSuccess) {
                    loginProgress(loginResponse, userModel, registerListener)
                }
            }
        } else {
            isCalling = false
            hideProgress()
            Log.d(tagStr, "onComplete: no driver logged in")
        }
    }

    /**
     * On a reply that parses into a Driver, saves it and opens DocUploadActivity through
     * navigateToHomePage(true); a failed call or an unparsable reply only hides the spinner.
     */
    fun completeProfile(params: Map<String, String>) {
        showProgress()
        DeviceTokenService.sendDeviceTokenToServer(params) { object1, isSuccess, _ ->
            // stop spinning and execute callbacks here
            hideProgress()
            if (isSuccess) {
                val driver = Driver.parseJsonAfterLogin(object1.toString())
                if (driver != null) {
                    controller.saveDriver(driver)
                    navigateToHomePage(true)
                }
            }
        }
    }

    /**
     * After a successful save, copies back only the contact keys present in params onto the
     * logged-in driver, leaving its other fields untouched, then closes this activity.
     */
    fun updateProfile(params: Map<String, String>) {

        showProgress()
        DeviceTokenService.sendDeviceTokenToServer(params) { object1, isSuccess, _ ->
            // stop spinning and execute callbacks here
            hideProgress()
            if (isSuccess) {
                // sync local data
                val data = controller.loggedDriver
                // containsKey decides, so any key that was sent overwrites the local field with
                // the sent value.
                if (params.containsKey("d_email")){
                    data.d_email = params["d_email"]
                }
                if (params.containsKey("d_phone")){
                    data.d_phone = params["d_phone"]
                }
                if (params.containsKey("c_code")){
                    data.c_code = params["c_code"]
                }
                if (params.containsKey("iso_code")){
                    data.iso_code = params["iso_code"]
                }
                controller.saveDriver(data)
                Log.d(tagStr, "updateProfile: data: $object1")
                finish()
            }
        }

    }

    private fun loginProgress(loginResponse: String?, driver: Driver?, registerListener: RegisterCompleteListener?) {
        /* save the signed-in driver, then open the home page or hand over to the listener when the name is missing */

        if (driver != null) {
            controller.saveDriver(driver)
            // When the driver has a language, onSuccessSavedLanguageToServer saves and applies it
            // without restarting, so the navigation and listener calls below proceed normally.
            driver.getD_lang()?.let {onSuccessSavedLanguageToServer(it, false) }
            // handle success login here
            if (!Utils.isNullOrEmpty(driver.d_fname) && !Utils.isNullOrEmpty(driver.d_lname)) {
                navigateToHomePage(false)
            } else {
                // Without a listener nothing more happens, and the driver stays on the current
                // screen.
                if (registerListener!= null)
                    registerListener.onRegisterComplete()
            }
        } else {
            // Without a Driver, the raw login response is parsed for its error text, which is
            // shown as a long toast; a null response is turned into the text "null" before
            // parsing.
            val cloudResponse = ErrorJsonParsing().getCloudResponse("" + loginResponse)
            Toast.makeText(this, cloudResponse.error, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Stores the language in preferences and applies it to this activity. With restartApp true, it
     * relaunches MainActivity in a cleared new task and ends the current one, so every screen is
     * rebuilt in the new language.
     */
    fun onSuccessSavedLanguageToServer(language: String, restartApp: Boolean = false) {
        val mController = Controller.getInstance()
        val pref = mController.pref
        pref.setSelectedLanguage(language)
        Utils.applyAppLanguage(this)
        if (restartApp) {
            val intent = Intent(controller, MainActivity::class.java)
            intent.putExtra("reLoadData", false)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finishAffinity()
        }
    }
}
