/*
 * Picks the country code to show: the view model's current selection first, then a lookup by the
 * isoCode argument, otherwise cc, which also covers a lookup returning null.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import com.driver.tripmastercameroon.model.CountryCode
import com.driver.tripmastercameroon.utils.UtilsKt

private fun selectCountryCode(
    fragment: LoginStep2Fragment,
    cc: CountryCode) {
    val countryCodeToSelect =
        fragment.viewModel.selectedCountryCode ?:
        fragment.args.isoCode?.let { UtilsKt.getCountryCodeUsingIsoCode(it) }?:cc
    fragment.setSelectedCountryCode(countryCodeToSelect)
}
