/*
 * Offers the user a choice of camera, gallery and, optionally, files, then turns the pick into
 * data and reports it through FilePickerHelperCallBack. selectImage builds the chooser. Each
 * branch checks runtime permissions, showing a non-cancelable disclosure dialog before any
 * request, and then hands the launch to newPickerWrapper. Picked images are decoded and resized to
 * at most resizeMax into pictureBitmap; PDFs become Base64 text. Results are reported through the
 * callback, which reads the shared fields. cropImage depends on state left by an earlier step:
 * after a camera capture it reuses tempCameraImagePath, otherwise it falls back to pictureBitmap
 * when no Uri is given.
 */
package com.driver.tripmastercameroon.utils.imagePicker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.utils.BetterActivityResult
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.UtilsKt
import com.driver.tripmastercameroon.utils.custom.cropper.CropImage
import com.driver.tripmastercameroon.utils.launchRequestMultiplePermissions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.HashMap

/**
 * This class will help user to choose image from gallery or camera.
 * If user want to perform individual task then they can call respective methods.
 *
 * Note: Add ["android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"] permission to calling activity manifest file
 */
open class FilePickerHelper(
    val activity: AppCompatActivity,
    private val filePickerHelperCallBack: FilePickerHelperCallBack?,
    private val activityLauncher: BetterActivityResult<Intent, ActivityResult>,
    private val newPickerWrapper: NewPickerWrapper
) {
    //<editor-fold desc="Variable Declaration">
    var tempCameraImagePath: String? = null
    /**
     * Set only after a single PDF pick succeeds, together with tempFilePdf, so both describe the
     * same file.
     */
    var tempFileUri: Uri? = null
    /**
     * Base64 text of the whole file last picked through openPdfFilePicker.
     */
    var tempFilePdf: String? = null
    /**
     * Written by the camera, single-gallery and crop paths before their callbacks fire, so
     * callbacks read the fresh image here. cropImage also reads it as a fallback source.
     */
    var pictureBitmap: Bitmap? = null
    var imageSelectionFor = "Profile"
    /**
     * Used as the log tag and also as the subfolder name in getPhotoFilePath, so renaming the
     * class moves where temporary and cropped photos are written.
     */
    val tagStr = FilePickerHelper::class.simpleName ?: "BasePickerCompatActivity"

    // max image size on which image will be resize
    var resizeMax: Int = 512
    //</editor-fold>

    //<editor-fold desc="Callback">
    /**
     * All the functionality of this popup will return in this callback.
     */
    interface FilePickerHelperCallBack {
        /**
         * User Has Capture photo from camera.
         * So now this photo will be store into [FilePickerHelper.pictureBitmap] variable.
         * If you want to crop selected photo then call [FilePickerHelper.cropImage] from this method.
         */
        fun onCameraImageResult() {

        }

        /**
         * User has selected the photo from gallery.
         * So now this photo will be store into [FilePickerHelper.pictureBitmap] variable.
         * If you want to perform crop then call [FilePickerHelper.cropImage] from this method
         */
        fun onStorageImageResult(pictureUri: Uri) {

        }

        /**
         * User has successfully cropped the image now you can get output from [FilePickerHelper.pictureBitmap]
         */
        fun onCropImageResult() {

        }

        /**
         * The second argument carries the Base64 text of the picked file's bytes, as built in
         * openPdfFilePicker.
         */
        fun onPdfResult(uri: Uri, bitmap: String) {

        }

        /**
         * Only images that decoded are present, so the map can be smaller than the selection or
         * empty. Entries are keyed by Uri and come from a HashMap, so selection order is not kept.
         */
        fun onMultiImageResult(images: Map<Uri, Bitmap>) {

        }

        /**
         * Each value is the Base64 text of one picked file. The map is empty when the picker
         * returned an empty list.
         */
        fun onMultiPdfResult(images: Map<Uri, String>) {

        }
    }
    //</editor-fold>

    //<editor-fold desc="Popup Implementation">
    /**
     * Upload image using camera and gallery
     * Shows a popup to choose between camera and gallery
     */
    fun selectImage() {
        // Single selection with no files entry: the gallery branch opens the single image picker.
        selectImage(false, false)
    }

    /**
     * Upload image using camera and gallery
     * Shows a popup to choose between camera, gallery and, if [canPickPdf] is set, files
     */
    fun selectImage(isMultiSelect: Boolean, canPickPdf: Boolean) {
        try {
            // Labels are added in display order. The files label is present only when canPickPdf
            // is set, so its branch below cannot match otherwise.
            val items = mutableListOf<String>()
            items.add(Localizer.getLocalizerString("k_28_s6_camera_j"))
            items.add(Localizer.getLocalizerString("k_29_s6_gallery_j"))
            if (canPickPdf) {
                items.add(Localizer.getLocalizerString("k_29_s6_files"))
            }
            items.add(Localizer.getLocalizerString("k_30_s6_cancel_j"))

            val builder = AlertDialog.Builder(activity)
            builder.setTitle(Localizer.getLocalizerString("k_r18_s5_chse_img"))
            builder.setItems(items.toTypedArray()) { dialog, item ->
                dialog.dismiss()
                // The tapped entry is matched by comparing localized text rather than by index. If
                // two labels ever resolved to the same text, the first matching branch would win.
                when {
                    items[item] == Localizer.getLocalizerString("k_28_s6_camera_j") -> {
                        checkAndOpenCamera()
                    }

                    items[item] == Localizer.getLocalizerString("k_29_s6_gallery_j") -> {
                        if (isMultiSelect) {
                            checkAndOpenMultiImagePicker()
                        } else {
                            checkAndOpenImagePicker()
                        }
                    }

                    items[item] == Localizer.getLocalizerString("k_29_s6_files") -> {
                        if (isMultiSelect) {
                            openMultiPdfFilePicker()
                        } else {
                            openPdfFilePicker()
                        }
                    }

                    items[item] == Localizer.getLocalizerString("k_30_s6_cancel_j") -> {
                        // do nothing
                    }
                }
            }
            builder.show()
        } catch (e: Exception) {
            // Any exception while building or showing the dialog is logged and swallowed, so the
            // caller gets no callback.
            Log.e(tagStr, "Camera Permission error: " + e.message, e)
        }

    }
    //</editor-fold>

    //<editor-fold desc="Camera Implementation">
    /**
     * Call this method if you want to open camera
     * Checks Permission and open camera
     */
    open fun checkAndOpenCamera() {
        // If permission is missing, the disclosure dialog comes first. Granting re-enters this
        // method through requestCameraAndStoragePermission, which re-checks before opening the
        // camera.
        if (checkCameraAndStoragePermission()) {
            openCamera()
        } else {
            val localizerString = Localizer.getLocalizerString("k_25_s6_camera_permission")
            val localizerString1 = Localizer.getLocalizerString("k_25_s6_camera_permission_message")
            // The first string is also the name shown by showPermissionDeniedPopup if the user
            // cancels the disclosure.
            showProminentDisclosureForCameraPopup(localizerString, localizerString1) {
                requestCameraAndStoragePermission()
            }
        }
    }

    //<editor-fold desc="Pick from image picker">
    /**
     * Call this method if you want to select image from storage
     */
    @SuppressLint("MissingPermission")
    open fun checkAndOpenImagePicker() {

        // Clears a path left by an earlier capture. After a gallery pick, cropImage must be called
        // with isFromCamera false, because the true branch dereferences this path.
        tempCameraImagePath = null
        // When the newer picker is available, no storage permission is checked or requested before
        // opening it.
        if (NewPickerWrapper.isNewPickerAvailable()) {
            openImagePicker()
        } else {
            // Below Android M, permissions are granted at install time, so the picker opens
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!checkPermissionStorage()) {
                    val localizerString = Localizer.getLocalizerString("k_25_s6_storage_files_permission")
                    val localizerString1 =
                        Localizer.getLocalizerString("k_25_s6_storage_files_permission_message")

                    showProminentDisclosureForCameraPopup(localizerString, localizerString1) {
                        requestPermissionStorage {
                            // Re-enters after a grant so the permission is checked again before
                            // the picker opens.
                            checkAndOpenImagePicker()
                        }
                    }
                } else {
                    openImagePicker()
                }
            } else {
                openImagePicker()
            }
        }
    }

    /**
     * Call this method if you want to select multiple images from storage
     */
    @SuppressLint("MissingPermission")
    internal fun checkAndOpenMultiImagePicker() {

        // Follows the same permission flow as the single picker, but leaves tempCameraImagePath
        // untouched.
        if (NewPickerWrapper.isNewPickerAvailable()) {
            openMultiImagePicker()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!checkPermissionStorage()) {
                    val localizerString = Localizer.getLocalizerString("k_25_s6_storage_files_permission")
                    val localizerString1 =
                        Localizer.getLocalizerString("k_25_s6_storage_files_permission_message")
                    showProminentDisclosureForCameraPopup(localizerString, localizerString1) {
                        requestPermissionStorage {
                            checkAndOpenMultiImagePicker()
                        }
                    }
                } else {
                    openMultiImagePicker()
                }
            } else {
                openMultiImagePicker()
            }
        }
    }
    //</editor-fold>

    private fun showProminentDisclosureForCameraPopup(
        permission: String = "camera and storage",
        message: String = "",
        onSuccess: () -> Unit
    ) {
        // The dialog is non-cancelable, so the user must choose. Continue runs onSuccess, which in
        // this class is always a permission request. Cancel shows the denied popup instead, naming
        // the given permission.
        AlertDialog.Builder(activity).setTitle(Localizer.getLocalizerString("k_33_s7_alert")).setMessage(
            Localizer.getLocalizerString(message)
        ).setPositiveButton(
            Localizer.getLocalizerString("k_r35_s1_continue")
        ) { dialog, _ ->
            dialog?.dismiss()
            onSuccess()
        }.setNegativeButton(
            Localizer.getLocalizerString("k_30_s6_cancel_j")
        ) { dialog, _ ->
            dialog?.dismiss()
            showPermissionDeniedPopup(permission)
        }.setCancelable(false).show()
    }

    /**
     * Opens the camera once the permissions are granted
     */
    private fun openCamera() {
        // createTempFile returns null on failure, in which case nothing is launched and the user
        // sees no message.
        createTempFile()?.let {
            // Stored before launching because the capture callback reads it, and cropImage(true,
            // ...) later reuses the same file.
            tempCameraImagePath = it.first
            newPickerWrapper.takePicture(
                uri = it.second,
                onCapture = { selected ->
                    if (selected) {
                        if (tempCameraImagePath != null) {
                            try {

                                // The image is read back from the file the camera wrote, rotated
                                // by Utils.getRotatedImage, then resized against resizeMax.
                                var rotatedImage: Bitmap? = Utils.getRotatedImage(tempCameraImagePath)
                                if (rotatedImage != null) {
                                    rotatedImage = Utils.getResizedBitmap(rotatedImage, resizeMax)
                                }
                                if (rotatedImage != null) {
                                    pictureBitmap = rotatedImage
                                    // The callback runs only after pictureBitmap is set, so it can
                                    // read the new image or call cropImage.
                                    filePickerHelperCallBack?.onCameraImageResult()
                                } else {
                                    Toast.makeText(Controller.getInstance(), "File not found", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            } catch (e: Exception) {
                                Log.e(tagStr, e.message, e)
                            }
                        } else {
                            Toast.makeText(
                                Controller.getInstance(),
                                "Error while capturing photo",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // if photo is not taken delete the temp file
                        if (tempCameraImagePath != null) {
                            // When the capture is cancelled, the file created for it is removed so
                            // abandoned captures do not pile up.
                            val f = File(tempCameraImagePath!!)
                            if (f.exists()) {
                                if (f.delete()) {
                                    Log.d(tagStr, "onActivityResult: file deleted")
                                }
                            }
                        }
                    }
                },
                onEmpty = {
                    Toast.makeText(Controller.getInstance(), "Failed to Capture", Toast.LENGTH_SHORT).show()
                })
        }
    }
    //</editor-fold>


    private fun openImagePicker() {
        // Decodes the chosen image at full size, resizes it against resizeMax and stores it in
        // pictureBitmap before notifying the callback with the source Uri.
        newPickerWrapper.singleImage(onSingle = { uri: Uri ->
            try {
                uri.let { pictureUri ->
                    val inputStream = activity.contentResolver.openInputStream(pictureUri)
                    if (inputStream != null) {
                        pictureBitmap = BitmapFactory.decodeStream(inputStream)
                            .let { bitmap -> Utils.getResizedBitmap(bitmap, resizeMax) }
                    }
                    if (pictureBitmap != null) {
                        filePickerHelperCallBack?.onStorageImageResult(pictureUri)
                    }
                }
            } catch (e: Exception) {
                // Decode or stream failures are logged and shown as a generic toast, and no
                // callback fires.
                Log.e(tagStr, "onActivityResult: " + e.message, e)
                Toast.makeText(
                    Controller.getInstance(),
                    Localizer.getLocalizerString("k_33_s6_something_went_wrong_j"),
                    Toast.LENGTH_LONG
                ).show()
            }
        }, onEmpty = {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        })
    }

    private fun openPdfFilePicker() {
        // Reads the whole file into memory and encodes it as Base64 before any callback.
        newPickerWrapper.singlePdf(onPdfResult = { uri: Uri ->
            try {
                uri.let { fileUri ->
                    val inputStream = activity.contentResolver.openInputStream(fileUri)
                    // Base64.DEFAULT wraps lines, and the text is about 4/3 the file size. For
                    // example, a 3 MB PDF becomes roughly 4 MB of text.
                    val pdfInString = Base64.encodeToString(getBytes(inputStream!!), Base64.DEFAULT)
                    inputStream.close()
                    tempFileUri = fileUri
                    tempFilePdf = pdfInString
                    filePickerHelperCallBack?.onPdfResult(fileUri, pdfInString)
                }
            } catch (e: Exception) {
                // On any failure the stack trace is only printed: no callback fires and the fields
                // keep their previous values.
                e.printStackTrace()
            }
        }, onEmpty = {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        })
    }

    private fun openMultiImagePicker() {
        // Each Uri is decoded and resized on its own. Undecodable entries are skipped, and an
        // empty list gives neither a callback nor a toast.
        newPickerWrapper.multipleImage(onMultiple = { uris: List<Uri> ->
            if (uris.isNotEmpty()) {
                try {
                    val map = HashMap<Uri, Bitmap>()
                    for (uri in uris) {
                        val inputStream = activity.contentResolver.openInputStream(uri)
                        var bitmap: Bitmap? = null
                        if (inputStream != null) {
                            bitmap = BitmapFactory.decodeStream(inputStream)
                                .let { decoded -> Utils.getResizedBitmap(decoded, resizeMax) }
                        }
                        if (bitmap != null) {
                            // A Uri that appears twice keeps only one entry.
                            map[uri] = bitmap
                        }
                    }
                    // Called even when every image failed to decode, in which case the map is
                    // empty.
                    filePickerHelperCallBack?.onMultiImageResult(map)
                } catch (e: Exception) {
                    // One exception aborts the whole batch, so images decoded before it are not
                    // reported.
                    Log.e(tagStr, "onActivityResult: " + e.message, e)
                    Toast.makeText(
                        Controller.getInstance(),
                        Localizer.getLocalizerString("k_33_s6_something_went_wrong_j"),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }, onEmpty = {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        })
    }

    private fun openMultiPdfFilePicker() {
        // Encodes every picked file as Base64, keyed by Uri.
        newPickerWrapper.multiplePdf(onMultiPdfResult = { uris: List<Uri> ->
            try {
                val map = HashMap<Uri, String>()
                for (uri in uris) {
                    val inputStream = activity.contentResolver.openInputStream(uri)
                    val pdfInString = Base64.encodeToString(getBytes(inputStream!!), Base64.DEFAULT)
                    inputStream.close()
                    map[uri] = pdfInString
                }
                // There is no isNotEmpty check here, so an empty list still produces a callback
                // with an empty map.
                filePickerHelperCallBack?.onMultiPdfResult(map)
            } catch (e: Exception) {
                // A failure on any one file drops the whole batch without a callback.
                e.printStackTrace()
            }
        }, onEmpty = {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        })
    }


    //<editor-fold desc="Crop Implementation">
    open fun cropImage(isFromCamera: Boolean, uriFile: Uri?) {
        // The cropped result is always written to a file. In the camera case the crop overwrites
        // the captured photo itself. Otherwise a new TEMP_<millis>.jpg is created in the app
        // pictures folder.
        val cropFile: File = if (isFromCamera) {
            File(tempCameraImagePath!!)
        } else {
            getPhotoFilePath("TEMP_" + Calendar.getInstance().timeInMillis + ".jpg")
        }

        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        val croppedFileUri = FileProvider.getUriForFile(
            activity, "com.driver.tripmastercameroon.fileprovider", cropFile
        )

        // Repointed at the output file so the result handler reads the cropped image from it.
        tempCameraImagePath = cropFile.absolutePath
        // The source is the camera file for captures. Otherwise it is uriFile, or, when that is
        // null, pictureBitmap inserted into the media store. The crop window is a fixed 1:1
        // square, at least 512x512, with zoom up to 4x.
        CropImage.activity(if (isFromCamera) croppedFileUri else (uriFile ?: getImageUri(
            activity,
            pictureBitmap
        ))).setMaxZoom(4).setOutputUri(croppedFileUri).setAspectRatio(1, 1).setFixAspectRatio(true)
            .setMinCropWindowSize(512, 512)
            .start(activity, activityLauncher) { result ->
                // handle the crop result
                if (result.resultCode == Activity.RESULT_OK) {
                    // The cropped image is read back from the output path into pictureBitmap
                    // before onCropImageResult is called.
                    if (tempCameraImagePath != null) {
                        try {
                            pictureBitmap = Utils.getImageFromStorage(tempCameraImagePath)
                            if (pictureBitmap != null) {
                                filePickerHelperCallBack?.onCropImageResult()
                            }
                        } catch (e: Exception) {
                            Log.e(tagStr, e.message, e)
                        }
                    } else {
                        Toast.makeText(
                            Controller.getInstance(),
                            "Error while capturing photo",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // When the crop is cancelled, the output file is deleted. In the camera case
                    // that file is the captured photo, so it is lost.
                    if (tempCameraImagePath != null) {
                        val f = File(tempCameraImagePath!!)
                        if (f.exists()) {
                            if (f.delete()) {
                                Log.d(tagStr, "onActivityResult: file deleted")
                            }
                        }
                    }
                }
            }
    }
    //</editor-fold>

    @Throws(IOException::class)
    open fun getBytes(inputStream: InputStream): ByteArray {
        // Copies the stream into memory in 1024-byte reads until read returns -1. The stream is
        // not closed here; the callers close it.
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)

        var len = 0
        // For example, a 2500-byte stream typically reads 1024, 1024 and 452 bytes, then -1,
        // giving a 2500-byte array.
        while ((inputStream.read(buffer).also { len = it }) != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    //<editor-fold desc="Image Implementation">
    private fun getImageUri(inContext: Context, inImage: Bitmap?): Uri? {
        return if (inImage != null) {
            val bytes = ByteArrayOutputStream()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            // Writes the bitmap into the device's shared media store under the title "Title", so
            // it becomes visible to gallery apps.
            val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
            Uri.parse(path)
        } else null
    }

    /**
     * Returns a file with the given name in the app's pictures directory.
     * Creates the directory if it doesn't exist
     */
    @Suppress("SameParameterValue")
    private fun getPhotoFilePath(fileName: String): File {
        // getExternalFilesDir is app-specific storage and needs no storage permission from API 19
        // onward.
        val mediaStorageDir = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), tagStr
        )
        // A failure to create the folder is only logged, so the returned File may point into a
        // folder that does not exist.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d(tagStr, "failed to create directory")
        }
        return File(mediaStorageDir.path + File.separator + fileName)
    }

    /**
     * Create temp file and return the absolute path and uri
     */
    private fun createTempFile(): Pair<String, Uri>? {
        try {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Older versions use a shared Pictures/Temp folder on external storage, which is
                // why WRITE_EXTERNAL_STORAGE is requested along with the camera.
                val tempDir = File(Environment.getExternalStorageDirectory(), "Pictures/Temp")
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                }
                // createTempFile inserts extra characters between the prefix and the suffix, so
                // names stay unique even within the same millisecond.
                val file = File.createTempFile("TEMP_" + Calendar.getInstance().timeInMillis, ".jpg", tempDir)
                Pair(file.absolutePath, Uri.fromFile(file))
            } else {
                val file = getPhotoFilePath("TEMP_" + Calendar.getInstance().timeInMillis + ".jpg")
                val uri = FileProvider.getUriForFile(
                    activity,
                    "com.driver.tripmastercameroon.fileprovider",
                    file
                )
                Pair(file.absolutePath, uri)
            }
        } catch (e: Exception) {
            // Any failure yields null, which makes openCamera do nothing.
            Log.e(tagStr, "createTempFile: " + e.message, e)
            return null
        }
    }
    //</editor-fold>

    //<editor-fold desc="Permission">
    private fun getPermissionShortName(resultMap: Map<String, Boolean>): String {
        // If every result is denied, the name is "camera and storage". For example, {CAMERA:true,
        // WRITE:false} gives 1 denied out of 2, and since the camera was not denied, "storage" is
        // returned. On Android 13, {CAMERA:false} gives 1 out of 1, so the name is "camera and
        // storage".
        if (resultMap.filterValues { !it }.size == resultMap.size) {
            return "camera and storage"
        } else {
            if (resultMap[Manifest.permission.CAMERA] == false) {
                return "camera"
            } else {
                return "storage"
            }
        }
    }


    /**
     * Shows a popup telling the user that the permission was denied, with a link to the app settings
     */
    open fun showPermissionDeniedPopup(permission: String = "camera and storage") {
        // show notice
        AlertDialog.Builder(activity).setTitle(Localizer.getLocalizerString("k_33_s7_alert")).setMessage(
            Localizer.getLocalizerString(
                "Can't access $permission permission please check setting and make sure to grant access to required permissions"
            )
        ).setPositiveButton(
            Localizer.getLocalizerString("k_com_s18_check_setting")
        ) { dialog, _ ->
            dialog?.dismiss()
            // The dialog is non-cancelable and this is its only button, so dismissing it always
            // leads to the app settings screen.
            UtilsKt.openApplicationSettings(activity)
        }.setCancelable(false).show()
    }

    open fun checkPermissionStorage(): Boolean {
        // Only WRITE_EXTERNAL_STORAGE is checked. The image pickers rely on it when the newer
        // picker is unavailable.
        return ContextCompat.checkSelfPermission(
            activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionStorage(onSuccess: () -> Unit) {
        val permissionsList = mutableListOf<String>()
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (checkRationalPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Any denial in the results shows the storage denied popup. Only a full grant runs
            // onSuccess, which re-enters the picker method that asked for it.
            activity.launchRequestMultiplePermissions(permissions = permissionsList.toTypedArray(),
                onSuccess = { resultMap ->
                    if (resultMap.containsValue(false)) {
                        showPermissionDeniedPopup("storage")
                    } else {
                        onSuccess()
                    }
                })
        } else {
            activity.launchRequestMultiplePermissions(permissions = permissionsList.toTypedArray(),
                onSuccess = { resultMap ->
                    if (resultMap.containsValue(false)) {
                        showPermissionDeniedPopup("storage")
                    } else {
                        onSuccess()
                    }
                })
        }
    }

    /**
     * From Android 13, only the camera permission is required. Below that, storage must also be
     * granted.
     */
    private fun checkCameraAndStoragePermission(): Boolean = if (isAndroid13) {
        ContextCompat.checkSelfPermission(
            activity, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(
            activity, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }


    private fun requestCameraAndStoragePermission() {
        val permissionsList = mutableListOf<String>()
        // The rationale flag is combined across every permission in the request. On Android 13,
        // only the camera is checked.
        var shouldRequestPermissionRationalePermission = checkRationalPermission(Manifest.permission.CAMERA)
        permissionsList.add(Manifest.permission.CAMERA)
        if (!isAndroid13) {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            shouldRequestPermissionRationalePermission = shouldRequestPermissionRationalePermission or
                    checkRationalPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (shouldRequestPermissionRationalePermission) {
            activity.launchRequestMultiplePermissions(permissions = permissionsList.toTypedArray(),
                onSuccess = { resultMap ->
                    if (resultMap.containsValue(false)) {
                        showPermissionDeniedPopup(getPermissionShortName(resultMap))
                    } else {
                        // Re-enters checkAndOpenCamera, which re-checks both permissions and then
                        // opens the camera.
                        checkAndOpenCamera()
                    }
                })
        } else {
            activity.launchRequestMultiplePermissions(permissions = permissionsList.toTypedArray(),
                onSuccess = { resultMap ->
                    if (resultMap.containsValue(false)) {
                        showPermissionDeniedPopup(getPermissionShortName(resultMap))
                    } else {
                        checkAndOpenCamera()
                    }
                })
        }
    }

    private fun checkRationalPermission(permission: String): Boolean {
        // Returns true when the user denied the permission before without choosing not to be asked
        // again.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
    //</editor-fold>

    companion object {
        /**
         * Evaluated once when the class loads.
         */
        private val isAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        /**
         * The value is cached once at class load. TIRAMISU corresponds to API 33.
         */
        fun isAndroid13(): Boolean {
            return isAndroid13
        }
    }
}
