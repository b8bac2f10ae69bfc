/*
 * An abstract activity base that lets subclasses gather images or PDF files from the camera, the
 * gallery or a file picker, and that checks runtime permissions before each source. Control runs
 * from selectImage through a checkAndOpen method, then an optional disclosure dialog and
 * permission request, then a private open method whose picker callbacks load, resize or
 * Base64-encode the data. Results go into baseViewModel and then to an open hook, which does
 * nothing until a subclass overrides it. baseViewModel is set in onCreate and must exist before
 * any picker runs. Capture, cropping and cleanup share tempCameraImagePath as their file path.
 */
package com.driver.tripmastercameroon.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.modules.newAuthModule.ui.baseFragment.BaseFragmentViewModel
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.UtilsKt
import com.driver.tripmastercameroon.utils.custom.cropper.CropImage
import com.driver.tripmastercameroon.utils.imagePicker.NewPickerWrapper
import com.driver.tripmastercameroon.utils.launchRequestMultiplePermissions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Calendar

abstract class BasePickerCompatActivity : BaseCompatActivity() {

    /**
     * Used as the log tag and also as the name of the subfolder under the app's Pictures directory
     * in getPhotoFilePath, so renaming the class moves where temporary photos are written.
     */
    val tagStr = BasePickerCompatActivity::class.simpleName ?: "BasePickerCompatActivity"
    /**
     * Assigned in onCreate. Any picker or crop call before that throws
     * UninitializedPropertyAccessException. It holds the shared capture path, the current bitmap,
     * resizeMax and the last picked PDF.
     */
    lateinit var baseViewModel: BaseFragmentViewModel


    companion object {
        /**
         * Evaluated once when the class loads. On API 33 and above, the camera flow neither checks
         * nor requests WRITE_EXTERNAL_STORAGE.
         */
        val isAndroid13: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the view model outlives configuration changes. The capture
        // path stored before launching the camera is still there when the result callback runs.
        baseViewModel = ViewModelProvider(this)[BaseFragmentViewModel::class.java]
    }

    fun selectImage() {
        selectImage(false, false)
    }

    /**
     * The labels are added in the order camera, gallery, the optional files entry, then cancel.
     * The click handler matches on the label text, not the index, so inserting the files entry
     * does not shift the other choices.
     */
    fun selectImage(isMultiSelect: Boolean, canPickPdf: Boolean) {
        try {
            val optionsList = mutableListOf<String>(
                Localizer.getLocalizerString("k_28_s6_camera_j"),
                Localizer.getLocalizerString("k_29_s6_gallery_j")
            )
            if (canPickPdf) {
                optionsList.add(Localizer.getLocalizerString("k_29_s6_files"))
            }
            optionsList.add(Localizer.getLocalizerString("k_30_s6_cancel_j"))

            val builder = AlertDialog.Builder(this)
            builder.setTitle(Localizer.getLocalizerString("k_r18_s5_chse_img"))

            builder.setItems(optionsList.toTypedArray()) { dialog: DialogInterface, item: Int ->
                dialog.dismiss()
                // If two keys ever localize to the same text, the first matching branch wins.
                when {
                    optionsList[item] == Localizer.getLocalizerString("k_28_s6_camera_j") -> {
                        checkAndOpenCamera()
                    }
                    optionsList[item] == Localizer.getLocalizerString("k_29_s6_gallery_j") -> {
                        if (isMultiSelect)
                            checkAndOpenMultiImagePicker()
                        else
                            checkAndOpenImagePicker()
                    }
                    optionsList[item] == Localizer.getLocalizerString("k_29_s6_files") -> {
                        if (isMultiSelect)
                            openMultiPdfFilePicker()
                        else
                            openPdfFilePicker()
                    }
                    // Cancel only dismisses the dialog, which already happened above.
                    optionsList[item] == Localizer.getLocalizerString("k_30_s6_cancel_j") -> {
                    }
                }
            }
            builder.show()
        } catch (e: Exception) {
            // Any exception while building or showing the dialog is only logged, and the user sees
            // nothing.
            Log.e(tagStr, "Camera Permission error: " + e.message, e)
        }
    }

    /**
     * Opens the camera at once when permissions are granted. Otherwise a disclosure dialog comes
     * first; Continue then triggers the permission request. On a full grant that request calls
     * this method again, which re-checks before opening the camera.
     */
    open fun checkAndOpenCamera() {
        if (checkCameraAndStoragePermission())
            openCamera()
        else {
            var title = Localizer.getLocalizerString("k_25_s6_camera_permission")
            var message = Localizer.getLocalizerString("k_25_s6_camera_permission_message")
            // The localized title is passed as the permission argument and is used only as the
            // name inside the denied popup. The message key is looked up again by the dialog.
            showProminentDisclosureForCameraPopup(title, message) {
                requestCameraAndStoragePermission()
            }
        }
    }

    open fun checkAndOpenImagePicker() {
        // Clears any path left from an earlier camera capture before a gallery pick.
        baseViewModel.tempCameraImagePath = null
        // With the new picker no storage permission is needed. Without it, devices on M and above
        // that lack write permission see the disclosure, then the request, and this method retries
        // after a grant. Below M permissions are granted at install, so the picker opens directly.
        if (NewPickerWrapper.isNewPickerAvailable()) {
            openImagePicker()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermissionStorage()) {
                var title = Localizer.getLocalizerString("k_25_s6_storage_files_permission")
                var message =
                    Localizer.getLocalizerString("k_25_s6_storage_files_permission_message")
                showProminentDisclosureForCameraPopup(title, message) {
                    requestPermissionStorage {
                        checkAndOpenImagePicker()
                    }
                }
            } else {
                openImagePicker()
            }
        }
    }

    /**
     * Same permission flow as checkAndOpenImagePicker but for several images, and it leaves
     * tempCameraImagePath unchanged.
     */
    fun checkAndOpenMultiImagePicker() {
        if (NewPickerWrapper.isNewPickerAvailable()) {
            openMultiImagePicker()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermissionStorage()) {
                var title = Localizer.getLocalizerString("k_25_s6_storage_files_permission")
                var message =
                    Localizer.getLocalizerString("k_25_s6_storage_files_permission_message")
                showProminentDisclosureForCameraPopup(title, message) {
                    requestPermissionStorage {
                        checkAndOpenMultiImagePicker()
                    }
                }
            } else {
                openMultiImagePicker()
            }
        }
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap, so the user must pick Continue
     * or Cancel. Cancel leads to the denied popup. The title is always the generic alert text.
     */
    private fun showProminentDisclosureForCameraPopup(
        permission: String = "camera and storage", message: String = "", onSuccess: () -> Unit
    ) {
        AlertDialog.Builder(this)
            .setTitle(Localizer.getLocalizerString("k_33_s7_alert"))
            .setMessage(Localizer.getLocalizerString(message))
            .setPositiveButton(Localizer.getLocalizerString("k_r35_s1_continue")) { dialog, _ ->
                dialog?.dismiss()
                onSuccess()
            }.setNegativeButton(Localizer.getLocalizerString("k_30_s6_cancel_j")) { dialog, _ ->
                dialog?.dismiss()
                showPermissionDeniedPopup(permission)
            }.setCancelable(false).show()
    }

    /**
     * The message interpolates the permission name into an English sentence, which is then passed
     * to the localizer as a key. The dialog has only a settings button and cannot be cancelled, so
     * leaving it goes through the app settings screen.
     */
    open fun showPermissionDeniedPopup(permission: String = "camera and storage") {
        AlertDialog.Builder(this)
            .setTitle(Localizer.getLocalizerString("k_33_s7_alert"))
            .setMessage(Localizer.getLocalizerString("Can't access $permission permission please check setting and make sure to grant access to required permissions"))
            .setPositiveButton(Localizer.getLocalizerString("k_com_s18_check_setting")) { dialog, p1 ->
                dialog?.dismiss()
                UtilsKt.openApplicationSettings(this)
            }.setCancelable(false).show()
    }

    /**
     * createTempFile gives a file path and the Uri handed to the camera. When it returns null, no
     * capture is launched and nothing is shown.
     */
    private fun openCamera() {
        val cameraOut = createTempFile()
        if (cameraOut != null) {
            // Stored before launching, so the result callback can find the file the camera wrote.
            baseViewModel.tempCameraImagePath = cameraOut.first
            newPickerWrapper.takePicture(cameraOut.second, { success ->
                if (success) {
                    if (baseViewModel.tempCameraImagePath != null) {
                        try {
                            // The image is read from the stored path, its rotation is corrected,
                            // and a non-null result is scaled by getResizedBitmap against
                            // resizeMax before the hook runs.
                            val cameraBitmap = Utils.getRotatedImage(baseViewModel.tempCameraImagePath)
                                ?.let {
                                    Utils.getResizedBitmap(it, baseViewModel.resizeMax)
                                }
                            if (cameraBitmap != null) {
                                baseViewModel.pictureBitmap = cameraBitmap
                                onCameraImageResult()
                            } else
                                Toast.makeText(Controller.getInstance(), "File not found", Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Log.e(tagStr, e.message, e)
                        }
                    } else {
                        Toast.makeText(Controller.getInstance(), "Error while capturing photo", Toast.LENGTH_LONG).show()
                    }
                } else {
                    // On a cancelled or failed capture, the empty temporary file is deleted so
                    // unused files do not pile up. The path itself stays in the view model.
                    baseViewModel.tempCameraImagePath?.let {
                        val file = File(it)
                        if (file.exists()) {
                            val isDeleted = file.delete()
                            if (isDeleted) {
                                Log.d(tagStr, "onActivityResult: file deleted")
                            }
                        }
                    }
                }
            }, {
                // The second lambda is the wrapper's failure callback for the capture request.
                Toast.makeText(Controller.getInstance(), "Failed to Capture", Toast.LENGTH_SHORT).show()
            })
        }
    }

    private fun openImagePicker() {
        newPickerWrapper.singleImage({ uri: Uri ->
            try {
                // The bitmap is decoded from the content stream, resized, and written to the
                // shared view model.
                contentResolver.openInputStream(uri)?.let {
                    val cameraBitmap = BitmapFactory.decodeStream(it)
                    baseViewModel.pictureBitmap =
                        Utils.getResizedBitmap(cameraBitmap, baseViewModel.resizeMax)
                }
                // The hook runs only when pictureBitmap holds a bitmap. An exception in loading
                // shows the generic error toast instead.
                if (baseViewModel.pictureBitmap != null) {
                    onStorageImageResult(uri)
                }
            } catch (e: Exception) {
                Log.e(tagStr, "onActivityResult: " + e.message, e)
                Toast.makeText(Controller.getInstance(), Localizer.getLocalizerString("k_33_s6_something_went_wrong_j"), Toast.LENGTH_LONG).show()
            }
        }, {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        })
    }

    private fun openPdfFilePicker() {
        newPickerWrapper.singlePdf({ uri: Uri ->
            try {
                // The whole file is read into memory and encoded with Base64 flag 0 (DEFAULT),
                // which inserts line breaks into the output.
                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                val fileInBytes = getBytes(inputStream!!)
                val encodedString = android.util.Base64.encodeToString(fileInBytes, 0)
                inputStream.close()
                // The Uri and the encoded text are saved in the view model before the hook runs,
                // so later code can reach the last picked PDF. On any exception the trace is
                // printed and the hook is not called.
                baseViewModel.tempFileUri = uri
                baseViewModel.tempFilePdf = encodedString
                onPdfResult(uri, encodedString)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        })
    }

    private fun openMultiImagePicker() {
        newPickerWrapper.multipleImage({ uriList: List<Uri> ->
            if (uriList.isNotEmpty()) {
                try {
                    val imageMap = hashMapOf<Uri, Bitmap>()
                    for (uri in uriList) {
                        val bitmap = contentResolver.openInputStream(uri)?.let {
                            val cameraBitmap = BitmapFactory.decodeStream(it)
                            Utils.getResizedBitmap(cameraBitmap, baseViewModel.resizeMax)
                        }
                        // Entries whose stream cannot be opened or whose resize yields null are
                        // left out, so the map can be smaller than the selection. An exception
                        // aborts the whole batch with a toast.
                        if (bitmap != null) {
                            imageMap[uri] = bitmap
                        }
                    }
                    onMultiImageResult(imageMap)
                } catch (e: Exception) {
                    Log.e(tagStr, "onActivityResult: " + e.message, e)
                    Toast.makeText(Controller.getInstance(), Localizer.getLocalizerString("k_33_s6_something_went_wrong_j"), Toast.LENGTH_LONG).show()
                }
            }
        }, {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        })
    }

    private fun openMultiPdfFilePicker() {
        newPickerWrapper.multiplePdf({ uriList: List<Uri> ->
            try {
                // Maps each picked Uri to its Base64 text. An empty selection still calls the hook
                // with an empty map. A failure on any file abandons the batch silently.
                val mapOf = hashMapOf<Uri, String>()
                for (uri in uriList) {
                    val inputStream: InputStream? = contentResolver.openInputStream(uri)
                    val fileInBytes = getBytes(inputStream!!)
                    val encodedString = android.util.Base64.encodeToString(fileInBytes, 0)
                    inputStream.close()
                    mapOf[uri] = encodedString
                }
                onMultiPdfResult(mapOf)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }, {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Launches a square crop (fixed 1:1, crop window at least 512 by 512, zoom up to 4) that
     * always writes into a file. From the camera, the captured file is both the input and the
     * output, so it is overwritten in place. Otherwise the output is a new TEMP_ file in the app's
     * Pictures folder.
     */
    open fun cropImage(isFromCamera: Boolean, uriFile: Uri?) {
        run {
            var outputUri = uriFile
            val outPutFile = if (isFromCamera) {
                // Needs a path from an earlier capture. A null path throws here.
                File(baseViewModel.tempCameraImagePath!!)
            } else {
                getPhotoFilePath("TEMP_" + Calendar.getInstance().timeInMillis + ".jpg")
            }
            // The authority must match the FileProvider declared in the manifest.
            val outPutUri = FileProvider.getUriForFile(
                this, "com.driver.tripmastercameroon.fileprovider", outPutFile
            )
            // processCroppedImage reads the cropped result from this path.
            baseViewModel.tempCameraImagePath = outPutFile.absolutePath


            if (isFromCamera) {
                outputUri = outPutUri
            }

            // When the caller gave no Uri and the image is not from the camera, pictureBitmap is
            // inserted into the shared gallery to obtain a Uri for the cropper.
            if (outputUri == null) {
                outputUri = getImageUri(this, baseViewModel.pictureBitmap)
            }
            CropImage.activity(outputUri).setMaxZoom(4).setOutputUri(outPutUri).setAspectRatio(1, 1)
                .setFixAspectRatio(true).setMinCropWindowSize(512, 512).start(this, activityLauncher
                ) { result ->
                    processCroppedImage(result, outputUri)
                }
        }
    }

    /**
     * On RESULT_OK the cropped file is decoded into pictureBitmap, and onCropImageResult runs only
     * if decoding gave a bitmap. On any other result the output file is deleted. For a camera crop
     * that file is the captured photo itself, so cancelling removes it.
     */
    private fun processCroppedImage(result: ActivityResult, uriFile: Uri?) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (baseViewModel.tempCameraImagePath != null) {
                try {
                    baseViewModel.pictureBitmap =
                        Utils.getImageFromStorage(baseViewModel.tempCameraImagePath)

                    if (baseViewModel.pictureBitmap != null) {
                        onCropImageResult()
                    }

                } catch (e: java.lang.Exception) {
                    Log.e(tagStr, e.message, e)
                }
            } else {
                Toast.makeText(Controller.getInstance(), "Error while capturing photo", Toast.LENGTH_LONG).show()
            }


        } else {
            baseViewModel.tempCameraImagePath?.let {
                val file = File(it)
                if (file.exists()) {
                    if (file.delete()) {
                        Log.d(tagStr, "onActivityResult: file deleted")
                    }
                }
            }
        }

    }

    /**
     * The result hooks are empty by default. Subclasses override the ones they need and read
     * pictureBitmap or the passed values.
     */
    open fun onCameraImageResult() {
    }

    open fun onCropImageResult() {
    }

    /**
     * Called after pictureBitmap was set from the picked image at this Uri.
     */
    open fun onStorageImageResult(uri: Uri) {
    }

    open fun onPdfResult(uri: Uri, encodedString: String) {
    }

    open fun onMultiImageResult(imageMap: Map<Uri, Bitmap>) {
    }

    open fun onMultiPdfResult(mapOf: Map<Uri, String>) {
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. For example, a 2500-byte file
     * reads 1024, 1024, then 452 bytes. The stream is not closed here, so callers close it.
     */
    @Throws(IOException::class)
    open fun getBytes(inputStream: InputStream): ByteArray {
        val byteBuff = ByteArrayOutputStream()
        val buffSize = 1024
        val buff = ByteArray(buffSize)
        var len: Int
        while (inputStream.read(buff).also { len = it } != -1) {
            byteBuff.write(buff, 0, len)
        }
        return byteBuff.toByteArray()
    }

    /**
     * The JPEG compression into bytes is not used afterward. insertImage stores the bitmap in the
     * shared gallery with the title "Title", and its returned string is parsed as the Uri.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap?): Uri? {
        return if (inImage != null) {
            val bytes = ByteArrayOutputStream()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            val path =
                MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
            Uri.parse(path)
        } else null
    }


    /**
     * Resolves a file in the app-specific Pictures/tagStr folder, creating the folder if needed. A
     * failed mkdirs is only logged and the path is still returned. The file itself is not created.
     */
    private fun getPhotoFilePath(fileName: String): File {
        val mediaStorageDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), tagStr)
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(tagStr, "failed to create directory")
            }
        }
        return File(mediaStorageDir.path + File.separator + fileName)
    }

    private fun createTempFile(): Pair<String, Uri>? {
        return try {
            // Below API 24, a raw file URI in shared storage is used. From API 24+ the file
            // stays in app storage and is shared through the FileProvider authority, which must
            // match the one in the manifest.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Before Android 7 the temp file goes to the shared Pictures/Temp directory
                val tempDir =  File(Environment.getExternalStorageDirectory(), "Pictures/Temp")
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                }
                // createTempFile creates the empty file now and adds a random part between the
                // prefix and ".jpg", so names stay unique even within the same millisecond.
                val tempImage = File.createTempFile("TEMP_" + Calendar.getInstance().timeInMillis, ".jpg", tempDir)
                Pair(tempImage.absolutePath, Uri.fromFile(tempImage))
            } else {
                // Only a path is reserved here. The camera app writes the file through the
                // FileProvider Uri.
                val newFile = getPhotoFilePath("TEMP_" + Calendar.getInstance().timeInMillis + ".jpg")
                val uri = FileProvider.getUriForFile(this, "com.driver.tripmastercameroon.fileprovider", newFile)
                Pair(newFile.absolutePath, uri)
            }
        } catch (e: java.lang.Exception) {
            // Any exception, such as missing external storage, yields null, and openCamera then
            // does nothing.
            Log.e(tagStr, "createTempFile: " + e.message, e)
            null
        }
    }

    /**
     * Counts the denied entries. If every entry was denied, or the map is empty (0 equals size 0),
     * the result is the combined name. For example, {CAMERA=false, WRITE=true} gives a count of 1,
     * which is not 2, so it returns "camera". On API 33 the map holds only CAMERA, so a denial
     * returns "camera and storage".
     */
    private fun getPermissionShortName(resultMap: Map<String, Boolean>): String {
        val count = if (resultMap.isEmpty()) 0 else resultMap.entries.count { !it.value }
        return if (count == resultMap.size) {
            "camera and storage"
        } else {
            if (resultMap[Manifest.permission.CAMERA] == false) "camera" else "storage"
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, which is also what the storage request asks for.
     */
    open fun checkPermissionStorage(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests write permission. Any denial shows the storage denied popup; a full grant runs
     * onSuccess, which retries the picker.
     */
    private fun requestPermissionStorage(onSuccess: () -> Unit) {
        val permission = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val showRationale = this.checkRationalPermission(permission[0])

        if (showRationale) {
            this.launchRequestMultiplePermissions(permission.toTypedArray()) {
                if (it.containsValue(false)) {
                    showPermissionDeniedPopup("storage")
                } else {
                    onSuccess()
                }
            }
        } else {
            this.launchRequestMultiplePermissions(permission.toTypedArray()) {
                if (it.containsValue(false)) {
                    showPermissionDeniedPopup("storage")
                } else {
                    onSuccess()
                }
            }
        }
    }

    /**
     * On API 33 and above only the camera permission decides the result. Below that, both camera
     * and write storage must be granted.
     */
    private fun checkCameraAndStoragePermission(): Boolean {
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val isStorageGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return if (isAndroid13) {
            camera == PackageManager.PERMISSION_GRANTED
        } else {
            camera == PackageManager.PERMISSION_GRANTED && isStorageGranted == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Always requests the camera permission and adds write storage below API 33, so permission[1]
     * exists only in that case. A full grant calls checkAndOpenCamera again, which re-checks and
     * then opens the camera.
     */
    private fun requestCameraAndStoragePermission() {
        val permission = arrayListOf(Manifest.permission.CAMERA)
        var showRationale = this.checkRationalPermission(permission[0])

        if (!isAndroid13) {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            showRationale = showRationale or this.checkRationalPermission(permission[1])
        }

        if (showRationale) {
            (this).launchRequestMultiplePermissions(permission.toTypedArray()) {
                if (it.containsValue(false)) {
                    showPermissionDeniedPopup(getPermissionShortName(it))
                } else {
                    checkAndOpenCamera()
                }
            }
        } else {
            this.launchRequestMultiplePermissions(permission.toTypedArray()) {
                if (it.containsValue(false)) {
                    showPermissionDeniedPopup(getPermissionShortName(it))
                } else {
                    checkAndOpenCamera()
                }
            }
        }
    }

    /**
     * Returns true when the user has denied this permission before without choosing to stop being
     * asked.
     */
    private fun checkRationalPermission(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            this, permission
        )
    }


}
