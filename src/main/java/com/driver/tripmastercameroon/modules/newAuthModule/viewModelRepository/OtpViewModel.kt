/*
 * Holds the entered one-time code as a string, empty until set.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository

import androidx.lifecycle.ViewModel

open class OtpViewModel : ViewModel() {

    var otp: String = ""

}
