package com.driver.tripmastercameroon.utils

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each call gets its own registry key, so requests made at the same time do not replace each
 * other.
 */
private val permissionRequestKeys = AtomicInteger()

/**
 * Shows a message in a snackbar at the bottom of the screen this view is on.
 */
fun View.showSnackBar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

/**
 * Asks for the permissions at any time, not only while the activity is created: the request is
 * registered with the activity's result registry for this one call and dropped once answered.
 * onSuccess gets each permission with whether it is granted.
 */
fun ComponentActivity.launchRequestMultiplePermissions(
    permissions: Array<String>,
    onSuccess: (Map<String, Boolean>) -> Unit
) {
    // Declared first so that the callback can refer to its own launcher.
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activityResultRegistry.register(
        "permissions#" + permissionRequestKeys.incrementAndGet(),
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        onSuccess(result)
    }
    launcher.launch(permissions)
}

fun Fragment.launchRequestMultiplePermissions(
    permissions: Array<String>,
    onSuccess: (Map<String, Boolean>) -> Unit
) {
    // Uses the hosting activity's registry, so the fragment must be attached.
    requireActivity().launchRequestMultiplePermissions(permissions, onSuccess)
}
