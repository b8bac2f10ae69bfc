package com.driver.tripmastercameroon.modules.newAuthModule.ui.baseFragment

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel

/**
 * What a picture or PDF pick keeps across a rotation while the camera, gallery or cropper is open.
 */
class BaseFragmentViewModel : ViewModel() {
    /** The file the camera or the cropper writes to. */
    var tempCameraImagePath: String? = null
    /**
     * Held in the ViewModel, not the fragment, so a rotation does not drop the picture.
     */
    var pictureBitmap: Bitmap? = null
    /** The longest side, in pixels, a picked picture is scaled down to. */
    var resizeMax: Int = 512
    var tempFileUri: Uri? = null
    /** The picked PDF as base64. */
    var tempFilePdf: String? = null
}
