/*
 * Shows a loaded image in the fragment's profile image view; a null container or bitmap leaves the
 * view unchanged.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageLoader

internal class ProfileImageListener(
    private val fragment: ProfileFragment,
) : ImageLoader.ImageListener {
    override fun onErrorResponse(error: VolleyError?) {
    }

    override fun onResponse(
        response: ImageLoader.ImageContainer?,
        isImmediate: Boolean,
    ) {
        response?.let { container ->
            val bitmap = container.bitmap

            // Volley can send an immediate response before the image is ready, with a null bitmap.
            bitmap?.let {
                fragment.binding.ivProfileImage.setImageBitmap(it)
            }
        }
    }
}
