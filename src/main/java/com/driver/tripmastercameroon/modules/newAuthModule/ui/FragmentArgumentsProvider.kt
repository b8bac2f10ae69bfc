/*
 * Returns the fragment's arguments Bundle on each call and throws IllegalStateException when none
 * were set, so callers can defer reading them.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : (() -> Bundle) {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )
}
