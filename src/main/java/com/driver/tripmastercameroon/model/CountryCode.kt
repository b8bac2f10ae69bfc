/*
 * Holds a country's code strings and title; when iconResId is passed as -99, the flag resource is
 * looked up through UtilsKt.
 */
package com.driver.tripmastercameroon.model

import com.driver.tripmastercameroon.utils.UtilsKt

class CountryCode(val codeStr: String, val code: String, val title: String, var iconResId: Int) {

    init {
        if (iconResId == -99) {
            this.iconResId = UtilsKt.getFlagMasterResID(this)
        }
    }


}
