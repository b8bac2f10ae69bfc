/*
 * Waits 100 ms, then opens the country code dropdown on the main dispatcher, because view calls
 * must run there.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CompleteProfileFragment.showCountryCodeDropDown() {
    delay(100)
    withContext(Dispatchers.Main) {
        spCountryCode.showDropDown()
    }
}
