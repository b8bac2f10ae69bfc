/*
 * Waits 100 ms, then opens the fragment's country code dropdown on the Main dispatcher, because
 * showing a dropdown touches views.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/* ── Material dropdown helper ─────────────────────────────────────── */
private suspend fun showCountryCodeDropDown(fragment: LoginFragment) {
    delay(100)
    withContext(Dispatchers.Main) {
        fragment.spCountryCode.showDropDown()
    }
}
