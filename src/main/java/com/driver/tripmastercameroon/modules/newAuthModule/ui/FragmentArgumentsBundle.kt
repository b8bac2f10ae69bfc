/*
 * Returns the fragment's arguments bundle on each call, and throws IllegalStateException when the
 * fragment has none set.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsBundle(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
