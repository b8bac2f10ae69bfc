/*
 * Chooses the country code to select: the view model's stored choice first, then a lookup from the
 * isoCode argument, and otherwise the given default.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import com.driver.tripmastercameroon.model.CountryCode
import com.driver.tripmastercameroon.utils.UtilsKt

fun CompleteProfileFragment.setSelectedCountryCodeDefault(default: CountryCode) {
    val selectedCode = viewModel.selectedCountryCode
    setSelectedCountryCode(
        selectedCode ?: args.isoCode?.let { UtilsKt.getCountryCodeUsingIsoCode(it) } ?: default
    )
}
