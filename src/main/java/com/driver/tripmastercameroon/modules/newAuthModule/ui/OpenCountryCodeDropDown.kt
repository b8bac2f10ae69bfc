/*
 * After 100 ms, opens the fragment's country-code dropdown, switching to the main dispatcher for
 * the view call.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun openCountryCodeDropDown(fragment: LoginStep2Fragment) {
    delay(100)
    withContext(Dispatchers.Main){
        fragment.spCountryCode.showDropDown()
    }
}
