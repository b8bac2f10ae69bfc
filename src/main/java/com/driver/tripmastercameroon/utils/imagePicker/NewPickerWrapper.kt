/*
 * Wraps an AppCompatActivity's activity-result launchers so callers can take a photo, pick one or
 * many images, or pick one or many PDFs, and get the results through callbacks. The constructor
 * registers every launcher up front, so the wrapper has to be built while the activity is still
 * being created, before it reaches STARTED. Each public method stores its callbacks in private
 * fields and then launches. The matching result lambda reads those fields later, so a newer call
 * replaces an older call's callbacks, and all flows share onEmpty. Image picking prefers the
 * system photo picker and falls back to an ACTION_PICK intent on the media store when that picker
 * is unavailable.
 */
package com.driver.tripmastercameroon.utils.imagePicker

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * multipleMaximun caps the multi-select photo picker only, and it must be greater than 1 because
 * PickMultipleVisualMedia requires that; the legacy intents ignore it.
 */
class NewPickerWrapper(
    activity: AppCompatActivity,
    multipleMaximun: Int
) {
    private val tagStr = "NewPhotoPickerWrapper"

    companion object {
        /**
         * It is in the companion object so callers can check it without a wrapper; singleImage and
         * multipleImage call it on every launch to choose their path.
         */
        fun isNewPickerAvailable(): Boolean {
            return ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()
        }
    }

    /**
     * The picker hands back a null uri when the user backs out. A non-null uri still goes to
     * onEmpty when no single-image callback has been set.
     */
    private val activityResultLauncherForSingleVisualMedia = activity.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null && onSingleImageResult != null) {
            onSingleImageResult?.invoke(uri)
        } else {
            onEmpty?.invoke()
        }
    }

    /**
     * The photo is written into the Uri given to takePicture. result is true only when the camera
     * app reports success, so onCapture only ever receives true and a cancellation goes to
     * onEmpty.
     */
    private val activityResultLauncherForTakePicture = activity.registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { result ->
        if (result)
            onCameraCaptureResult?.invoke(result)
        else
            onEmpty?.invoke()
    }

    /**
     * With the legacy intent, a multi-item selection arrives in clipData, while a single item can
     * come back only as the data Uri, so both places are read. Example: choosing three PDFs gives
     * a clipData itemCount of 3 and a list of three Uris; choosing one may give no clipData and
     * just data.
     */
    private val activityResultLauncherForMultiplePdf = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK && result.data != null) {
            try {
                val uris = mutableListOf<Uri>()
                val clipData = result.data?.clipData
                if (clipData != null) {
                    // Multiple PDFs selected
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        uris.add(uri)
                    }
                } else {
                    // Single PDF selected
                    result.data?.data?.let { uris.add(it) }
                }
                if (uris.isNotEmpty()) {
                    onMultiPdfResult?.invoke(uris)
                } else {
                    onEmpty?.invoke()
                }
            } catch (e: Exception) {
                Log.e(tagStr, "onMultiplePdf: ${e.message}", e)
                // When the exception has no message, the elvis returns from the lambda, so neither
                // onError nor onEmpty runs.
                onError?.invoke(e.message ?: return@registerForActivityResult)
            }
        } else {
            onEmpty?.invoke()
        }
    }

    /**
     * This uses the same clipData-then-data collection as the PDF launcher but feeds
     * onMultipleImageResult. It serves the fallback path of multipleImage and all of
     * multipleImageOld.
     */
    private val activityResultLauncherForMultipleImage = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK && result.data != null) {
            try {
                val uris = mutableListOf<Uri>()
                val clipData = result.data!!.clipData
                if (clipData != null) {
                    // Multiple images selected
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        uris.add(uri)
                    }
                } else {
                    // Single image selected
                    result.data?.data?.let { uris.add(it) }
                }
                if (uris.isNotEmpty()) {
                    onMultipleImageResult?.invoke(uris)
                } else {
                    onEmpty?.invoke()
                }
            } catch (e: Exception) {
                Log.e(tagStr, "onMultiplePdf: ${e.message}", e)
                onError?.invoke(e.message ?: return@registerForActivityResult)
            }
        } else {
            onEmpty?.invoke()
        }
    }

    /**
     * Only the single data Uri is read here; a missing Uri or a missing callback both end in
     * onEmpty.
     */
    private val activityResultLauncherForSingleImage = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK && result.data != null) {
            try {
                val imageUrl = result.data!!.data
                if (imageUrl != null && onSingleImageResult != null) {
                    onSingleImageResult?.invoke(imageUrl)
                } else {
                    onEmpty?.invoke()
                }
            } catch (e: Exception) {
                Log.e(tagStr, "onPdfResult: ${e.message}", e)
                onError?.invoke(e.message ?: return@registerForActivityResult)
            }
        } else {
            onEmpty?.invoke()
        }
    }

    /**
     * This mirrors the single-image launcher but delivers to onPdfResult, so a singlePdf call
     * followed by singleImage before the result arrives would send the PDF Uri to onEmpty.
     */
    private val activityResultLauncherForPdf = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK && result.data != null) {
            try {
                val imageUrl = result.data!!.data
                if (imageUrl != null && onPdfResult != null) {
                    onPdfResult?.invoke(imageUrl)
                } else {
                    onEmpty?.invoke()
                }
            } catch (e: Exception) {
                Log.e(tagStr, "onPdfResult: ${e.message}", e)
                onError?.invoke(e.message ?: return@registerForActivityResult)
            }
        } else {
            onEmpty?.invoke()
        }
    }

    /**
     * Every callback slot stays null until a public method sets it. The result lambdas read these
     * fields when a result is delivered, not when the launchers are registered, so setting them
     * after registration works.
     */
    private var onCameraCaptureResult: ((Boolean) -> Unit)? = null
    private var onSingleImageResult: ((Uri) -> Unit)? = null
    private var onMultipleImageResult: ((List<Uri>) -> Unit)? = null
    private var onMultiPdfResult: ((List<Uri>) -> Unit)? = null
    private var onPdfResult: ((Uri) -> Unit)? = null
    /**
     * All flows share this slot, so the onEmpty passed to the most recent call is the one that
     * fires for any result.
     */
    private var onEmpty: (() -> Unit)? = null
    private var onError: ((String) -> Unit)? = null

    /**
     * The camera app must be allowed to write to the given uri, because the captured image is
     * stored there rather than returned.
     */
    fun takePicture(uri: Uri, onCapture: (Boolean) -> Unit, onEmpty: () -> Unit) {
        this.onCameraCaptureResult = onCapture
        this.onEmpty = onEmpty
        return activityResultLauncherForTakePicture.launch(uri)
    }

    fun singleImage(onSingle: (Uri) -> Unit, onEmpty: () -> Unit) {
        this.onSingleImageResult = onSingle
        this.onEmpty = onEmpty

        // ImageOnly limits the picker to images. Without the picker, the fallback picks from the
        // external images collection and its result is handled by
        // activityResultLauncherForSingleImage.
        return if (isNewPickerAvailable()) {
            activityResultLauncherForSingleVisualMedia.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .let { this.activityResultLauncherForSingleImage.launch(it) }
        }
    }

    /**
     * On the picker path at most multipleMaximun images come back; the ACTION_PICK fallback sets
     * no such cap.
     */
    fun multipleImage(onMultiple: (List<Uri>) -> Unit, onEmpty: () -> Unit) {
        this.onMultipleImageResult = onMultiple
        this.onEmpty = onEmpty

        return if (isNewPickerAvailable()) {
            activityResultLauncherForMultipleVisualMedia.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }.let { this.activityResultLauncherForMultipleImage.launch(it) }
        }
    }

    /**
     * This always uses the ACTION_PICK intent and skips the picker availability check.
     */
    fun multipleImageOld(
        onMultiple: (List<Uri>) -> Unit,
        onEmpty: () -> Unit,
        chooserTitle: String = "Select Picture",
    ) {
        this.onMultipleImageResult = onMultiple
        this.onEmpty = onEmpty

        return activityResultLauncherForMultipleImage.launch(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            },
        )
    }

    /**
     * This always uses the ACTION_PICK intent and skips the availability check, so its result is
     * handled by activityResultLauncherForSingleImage.
     */
    fun singleImageOld(
        onSingle: (Uri) -> Unit,
        onEmpty: () -> Unit,
        chooserTitle: String = "Select Picture"
    ) {
        this.onSingleImageResult = onSingle
        this.onEmpty = onEmpty

        return activityResultLauncherForSingleImage.launch(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
        )
    }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for Uris that can be opened as streams,
     * and the MIME type narrows the choice to PDFs.
     */
    fun multiplePdf(onMultiPdfResult: (List<Uri>) -> Unit, onEmpty: () -> Unit) {
        this.onMultiPdfResult = onMultiPdfResult
        this.onEmpty = onEmpty

        return activityResultLauncherForMultiplePdf.launch(
            Intent(Intent.ACTION_GET_CONTENT).apply {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                type = "application/pdf"
                addCategory(Intent.CATEGORY_OPENABLE)
            },
        )
    }

    /**
     * This is the same request as multiplePdf but without EXTRA_ALLOW_MULTIPLE, so only the single
     * data Uri is expected.
     */
    fun singlePdf(onPdfResult: (Uri) -> Unit, onEmpty: () -> Unit) {
        this.onPdfResult = onPdfResult
        this.onEmpty = onEmpty

        return activityResultLauncherForPdf.launch(
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "application/pdf"
                addCategory(Intent.CATEGORY_OPENABLE)
            },
        )
    }

    /**
     * Although it is declared after the methods, this is a property initializer, so it still runs
     * during construction along with the other registrations. An empty or null list goes to
     * onEmpty.
     */
    private val activityResultLauncherForMultipleVisualMedia = activity.registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(
            maxItems = multipleMaximun,
        )
    ) { result ->
        // Falls back to onEmpty when there is no result or no callback handled it
        result?.let {
            if (it.isNotEmpty()) {
                onMultipleImageResult?.invoke(it)
            } else {
                onEmpty?.invoke()
            }
        } ?: onEmpty?.invoke()
    }
}
