/*
 * Supplies a fragment's arguments Bundle each time it is invoked, throwing IllegalStateException
 * when the fragment has none.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

        override fun invoke() = fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
