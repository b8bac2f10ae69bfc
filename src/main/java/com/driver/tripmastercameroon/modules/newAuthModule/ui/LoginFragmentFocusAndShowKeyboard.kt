package com.driver.tripmastercameroon.modules.newAuthModule.ui

import com.driver.tripmastercameroon.utils.UtilsKt
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay

/* ── Input focus helper: focuses the field, then shows the keyboard ── */
private suspend fun focusAndShowKeyboard(tilInput: TextInputLayout, fragment: LoginFragment) {
    // Waits 250 ms before focusing, so focus and keyboard are requested after this delay rather
    // than immediately.
    delay(250)
    tilInput.requestFocus()
    UtilsKt.showKeyboard(fragment.activity, tilInput.editText)
}
