/*
 * Applies the view model's selected country code, or the given one when that is null.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import com.driver.tripmastercameroon.model.CountryCode

private fun selectCountryCode(fragment: LoginFragment, countryCode: CountryCode) {
    fragment.setSelectedCountryCode(fragment.viewModel.selectedCountryCode ?: countryCode)
}
