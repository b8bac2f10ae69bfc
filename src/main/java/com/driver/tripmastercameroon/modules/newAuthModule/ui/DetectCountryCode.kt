package com.driver.tripmastercameroon.modules.newAuthModule.ui

import com.driver.tripmastercameroon.model.Driver
import com.driver.tripmastercameroon.utils.UtilsKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DetectCountryCode(
    private val fragment: ProfileFragment,
    private val driver: Driver,
) {
    /**
     * Picks the country code from the view model, else from the driver's ISO code,
     * else from the auto detected country.
     */
    internal suspend fun detect() {
        // set auto detected country
        val autoDetectedCountryCode =
            fragment.activity?.let { UtilsKt.setAutoDetectedCountry(it, "CM") }

        // The lookup before this may run off the main thread; the fragment's country view is only
        // updated on Main.
        withContext(Dispatchers.Main) {
            // A country already chosen in the view model wins over the driver's saved ISO code and
            // the detected one.
            val selectedCountryCode = fragment.viewModel.selectedCountryCode
                ?: driver.iso_code?.let { UtilsKt.getCountryCodeUsingIsoCode(it) }
                ?: autoDetectedCountryCode

            // May be null when every source is empty.
            fragment.setSelectedCountryCode(selectedCountryCode)
        }
    }
}
