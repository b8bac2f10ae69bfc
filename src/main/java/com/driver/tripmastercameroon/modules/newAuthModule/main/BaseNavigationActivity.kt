/*
 * Common base for activities in this module: it sets up permission and activity-result launchers,
 * a shared Controller and a progress dialog, and applies fixed theme and window settings on
 * creation. Subclasses pass withSplash to show the system splash screen. They call showProgress
 * and hideProgress around their work, and both ignore any exception the dialog throws.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.main

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.utils.BetterActivityResult
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog
import com.driver.tripmastercameroon.utils.imagePicker.NewPickerWrapper

open class BaseNavigationActivity(val withSplash: Boolean = false) : AppCompatActivity() {

    /**
     * These launchers and the picker wrapper are built during construction, before onCreate runs.
     */
    val singlePermissionLauncher = BetterActivityResult.registerForActivityResult(this, ActivityResultContracts.RequestPermission())
    val multiPermissionLauncher = BetterActivityResult.registerForActivityResult(this, ActivityResultContracts.RequestMultiplePermissions())
    val activityLauncher = BetterActivityResult.registerActivityForResult(this)
    lateinit var controller: Controller
    lateinit var progressDialog: CustomProgressDialog
    val newPickerWrapper = NewPickerWrapper(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The SplashScreen library requires the splash screen to be installed before
        // super.onCreate.
        if (withSplash) installSplashScreen()

        super.onCreate(savedInstanceState)
        controller = Controller.getInstance()
        progressDialog = CustomProgressDialog(this)

        Utils.applyAppLanguage(this)
        // Forces light mode for the whole app, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons suit the forced light theme; this flag exists only from API
            // 23.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Called before onCreate, progressDialog is not yet initialized; the resulting exception is
     * caught and dropped.
     */
    fun showProgress() {
        try {
            progressDialog.showDialog()
        } catch (ignored: Exception) {
        }
    }

    fun hideProgress() {
        try {
            progressDialog.dismiss()
        } catch (ignored: Exception) {
        }
    }
}
