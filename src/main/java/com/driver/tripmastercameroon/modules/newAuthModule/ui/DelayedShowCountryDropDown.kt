package com.driver.tripmastercameroon.modules.newAuthModule.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedShowCountryDropDown(
    private val fragment: ProfileFragment,
) {
    /**
     * Opens the country code drop down after a short delay.
     */
    suspend fun show() {
        // The 100 ms pause lets the view settle before the drop down opens.
        delay(100)
        withContext(Dispatchers.Main) { fragment.spCountryCode.showDropDown() }
    }
}
