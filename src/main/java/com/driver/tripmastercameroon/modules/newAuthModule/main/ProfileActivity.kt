/*
 * Shows ProfileFragment in the container view of its own layout, inserting it once when the
 * activity is first created.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.main

import android.os.Bundle
import android.os.StrictMode
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.databinding.ActivityProfileBinding
import com.driver.tripmastercameroon.modules.newAuthModule.ui.ProfileFragment

class ProfileActivity : BaseNavigationActivity() {

    private val tagStr = ProfileActivity::class.java.simpleName
    private lateinit var binding: ActivityProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and a second insert would stack a duplicate; commitNow applies the
        // replace before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfileFragment.newInstance())
                .commitNow()
        }

    }

    override fun finish() {

        super.finish()
    }

}
