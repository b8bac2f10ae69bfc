/*
 * Holds the state of the driver sign-up and login forms. The country-code list is loaded into
 * LiveData when the model is built. The two lookup methods map between that list and the titles
 * shown to the user. The remaining fields store what the user entered, and `driver` carries the
 * resulting Driver as a SingleLiveEvent.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.driver.tripmastercameroon.model.CountryCode
import com.driver.tripmastercameroon.model.Driver
import com.driver.tripmastercameroon.utils.SingleLiveEvent
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.UtilsKt

open class AuthViewModel : ViewModel(){
    var selectedCountryCode: CountryCode? = null
    var countryCodes: LiveData<List<CountryCode>> = MutableLiveData(UtilsKt.getCountryCodes())

    /**
     * Copies each country code's title, in list order, so the result lines up index by index with
     * countryCodes.
     */
    fun getCountryCodesNames(): List<String> {
        val newList = arrayListOf<String>()
        countryCodes.value!!.toMutableList().forEach {
            newList.add(it.title)
        }
        return newList
    }

    /**
     * Compares titles ignoring case and returns the first match, so "cameroon" finds a code titled
     * "Cameroon". Returns null when no title matches.
     */
    fun getCountryCodeFromName(item : String): CountryCode? {
        countryCodes.value!!.toMutableList().forEach {
            if(it.title.equals(item, true))
            return it
        }
        return null
    }

    val driver  = SingleLiveEvent<Driver>()
    var phoneNumber: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var password: String? = null
    var refId: String? = null
    var countryCodeText: String? = null
    var selectedGender: String? = null

    val genderArray: Array<String> = Utils.getGenderArray()
}
