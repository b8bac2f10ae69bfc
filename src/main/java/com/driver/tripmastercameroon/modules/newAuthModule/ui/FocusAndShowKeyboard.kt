/*
 * Waits 250 ms, then focuses the input layout and shows the soft keyboard on its edit text.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import com.driver.tripmastercameroon.utils.UtilsKt
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay

private suspend fun focusAndShowKeyboard(
    fragment: LoginStep2Fragment,
    tilInput: TextInputLayout
) {
    delay(250)
    tilInput.requestFocus()
    UtilsKt.showKeyboard(fragment.activity, tilInput.editText)
}
