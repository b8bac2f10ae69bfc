/*
 * Lets fragments get images or PDFs from the camera, gallery or file picker, with permission
 * prompts, cropping and resizing, and hands each result to an overridable hook. selectImage shows
 * a chooser, and each choice goes through a check-and-open method. That method either opens a
 * picker on the host activity's newPickerWrapper, or first shows a disclosure dialog and requests
 * permissions, then re-enters the check once they are granted. Picker callbacks decode and resize
 * bitmaps or Base64-encode PDFs, store them on baseViewModel, and then call the matching
 * on...Result method for subclasses to override. The temp camera path on baseViewModel is shared
 * by capture, crop and cleanup, so cropImage and processCroppedImage depend on earlier steps
 * having set it. The picker calls use a safe cast to BaseNavigationActivity, so they do nothing
 * under any other host activity.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui.baseFragment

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
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.driver.tripmastercameroon.activities.BasePickerCompatActivity
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.modules.newAuthModule.main.BaseNavigationActivity
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.Utils
import com.driver.tripmastercameroon.utils.UtilsKt
import com.driver.tripmastercameroon.utils.custom.cropper.CropImage
import com.driver.tripmastercameroon.utils.imagePicker.NewPickerWrapper
import com.driver.tripmastercameroon.utils.launchRequestMultiplePermissions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.util.Calendar
import java.util.HashMap

/**
 * Deprecation warnings are silenced for the whole class, which calls deprecated APIs such as
 * Environment.getExternalStorageDirectory and MediaStore.Images.Media.insertImage.
 */
@Suppress("DEPRECATION")
abstract class BaseViewModelFragment : Fragment() {

    /**
     * Serves as the log tag and as the subfolder name that getPhotoFilePath creates under the
     * app's external Pictures directory. It is taken from BaseViewModelFragment itself rather than
     * the runtime class, so every subclass shares one folder.
     */
    val tagStr = BaseViewModelFragment::class.simpleName ?: "BaseViewModelFragment"
    /**
     * Holds the flow's state between steps: the temp camera path, the decoded bitmap, the resize
     * limit and the last PDF. It is scoped to this fragment through ViewModelProvider(this), so it
     * outlives configuration changes while the fragment exists.
     */
    lateinit var baseViewModel: BaseFragmentViewModel
    lateinit var controller: Controller

    /**
     * Both lateinit fields are assigned here, so no picker method may run before onCreate; reading
     * either field earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = Controller.getInstance()
        baseViewModel = ViewModelProvider(this)[BaseFragmentViewModel::class.java]
    }


    /**
     * Builds the chooser from localized labels: camera, gallery, files only when canPickPdf is
     * true, and cancel. isMultiSelect switches the gallery and files choices to their multi-select
     * pickers. For example, selectImage(true, true) shows four items, and tapping files runs
     * openMultiPdfFilePicker.
     */
    fun selectImage(isMultiSelect: Boolean = false, canPickPdf: Boolean = false) {
        try {
            val options: MutableList<String> = mutableListOf()
            options.apply {
                add(Localizer.getLocalizerString("k_28_s6_camera_j"))// camera_j
                add(Localizer.getLocalizerString("k_29_s6_gallery_j"))// gallery_j
                if (canPickPdf) {
                    add(Localizer.getLocalizerString("k_29_s6_files"))// files
                }
                add(Localizer.getLocalizerString("k_30_s6_cancel_j"))// cancel_j
            }
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(Localizer.getLocalizerString("k_r18_s5_chse_img"))// choose_image_h
            builder.setItems(
                options.toTypedArray()
            ) { dialog: DialogInterface, item: Int ->
                dialog.dismiss()
                // The tapped item is matched by comparing its text with freshly fetched localized
                // labels, not by index, because the optional files entry shifts the position of
                // cancel. If two labels had the same text, the earlier branch would win.
                if (options[item] == Localizer.getLocalizerString("k_28_s6_camera_j")) {// camera_j
                    checkAndOpenCamera()
                } else if (options[item] == Localizer.getLocalizerString("k_29_s6_gallery_j")) {// gallery_j
                    if (isMultiSelect) {
                        checkAndOpenMultiImagePicker()
                    } else {
                        checkAndOpenImagePicker()
                    }
                } else if (options[item] == Localizer.getLocalizerString("k_29_s6_files")) {// files

                    if (isMultiSelect) {
                        openMultiPdfFilePicker()
                    } else{
                        openPdfFilePicker()
                    }
                } else if (options[item] == Localizer.getLocalizerString("k_30_s6_cancel_j")) {// cancel_j
                    // Do Nothing
                }
            }
            builder.show()
        } catch (e: Exception) {
            // Failures while building or showing the dialog, such as requireContext on a detached
            // fragment, are only logged.
            Log.e(tagStr, "Camera Permission error: " + e.message, e)
        }
    }

//    Camera
    open fun checkAndOpenCamera() {
        // With permissions already held, the camera opens at once. Otherwise the disclosure dialog
        // appears, and its Continue button starts the runtime request, whose grant path calls this
        // method again so the check repeats before capture.
        if (checkCameraAndStoragePermission()) {
            openCamera()
        } else {
            val permission =
                Localizer.getLocalizerString("k_25_s6_camera_permission")
            val message: String =
                Localizer.getLocalizerString("k_25_s6_camera_permission_message")
            showProminentDisclosureForCameraPopup(permission, message) {
                requestCameraAndStoragePermission()
            }
        }
    }

//    Gallery
    open fun checkAndOpenImagePicker() {
        // Clears any leftover capture path, so a gallery flow cannot later crop or delete an
        // earlier camera file through this shared field.
        baseViewModel.tempCameraImagePath = null
        // When the newer picker is available, it opens without a storage check. On API 23 and
        // above the legacy path first needs WRITE_EXTERNAL_STORAGE. Below API 23 permissions are
        // granted at install, so the final else opens the picker directly.
        if (NewPickerWrapper.isNewPickerAvailable()) {
            openImagePicker()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermissionStorage()) {
            val permission =
                Localizer.getLocalizerString("k_25_s6_storage_files_permission")
            val message: String =
                Localizer.getLocalizerString("k_25_s6_storage_files_permission_message")
            // The disclosure dialog comes before the system prompt. On grant, this method runs
            // again, now passes the permission check, and opens the picker.
            showProminentDisclosureForCameraPopup(permission, message) {
                requestPermissionStorage {
                    checkAndOpenImagePicker()
                }
            }
        } else {
            openImagePicker()
        }
    }

//    Gallery
    fun checkAndOpenMultiImagePicker() {
        // Uses the same permission flow as checkAndOpenImagePicker, but does not clear
        // tempCameraImagePath, and on grant it re-enters this method to open the multi-select
        // picker.
        if (NewPickerWrapper.isNewPickerAvailable()) {
            openMultiImagePicker()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermissionStorage()) {
            val permission =
                Localizer.getLocalizerString("k_25_s6_storage_files_permission")
            val message: String =
                Localizer.getLocalizerString("k_25_s6_storage_files_permission_message")
            showProminentDisclosureForCameraPopup(permission, message) {
                requestPermissionStorage {
                    checkAndOpenMultiImagePicker()
                }
            }
        } else {
            openMultiImagePicker()
        }
    }

    /**
     * Shows a non-cancelable alert whose body is the localized text of message, so the user must
     * press one of its two buttons. Continue runs onSuccess; Cancel opens the denied dialog using
     * permission as the readable name.
     */
    private fun showProminentDisclosureForCameraPopup(
        permission: String = "camera and storage",
        message: String = "",
        onSuccess: () -> Unit
    ) {
        AlertDialog.Builder(requireContext())
            .setTitle(Localizer.getLocalizerString("k_33_s7_alert"))// alert_j
            .setMessage(Localizer.getLocalizerString(message))
            .setPositiveButton(
                Localizer.getLocalizerString("k_r35_s1_continue")/*Continue*/,
                { dialog: DialogInterface?, _: Int ->
                    run {
                        dialog?.dismiss()
                        onSuccess()
                    }
                })
            .setNegativeButton(
                Localizer.getLocalizerString("k_30_s6_cancel_j")/*Cancel*/
            ) { dialog: DialogInterface?, _: Int ->
                run {
                    dialog?.dismiss()
                    showPermissionDeniedPopup(permission)
                }
            }
            .setCancelable(false)
            .show()
    }

//    region CAMERA AND GALLERY

    // Open Camera
    private fun openCamera() {
        // createTempFile returns null when the file or its URI cannot be made; in that case no
        // camera opens and no message is shown.
        val result = createTempFile()
        if (result != null) {
            // The path is stored before launching, so the callback, and any later cropImage(true,
            // ...), can read the file the camera writes through result.second.
            baseViewModel.tempCameraImagePath = result.first
            // For any other host activity the cast yields null and nothing launches, although
            // tempCameraImagePath has already been set.
            val ac = activity as? BaseNavigationActivity
            ac?.newPickerWrapper?.takePicture(result.second,
                { b ->  // success
                    run {
                        // When the callback's flag is true, the file at the saved path is loaded
                        // through Utils.getRotatedImage and then passed through
                        // Utils.getResizedBitmap with resizeMax.
                        if (b) {
                            if (baseViewModel.tempCameraImagePath != null) {
                                try {
                                    var thumbnail =
                                        Utils.getRotatedImage(baseViewModel.tempCameraImagePath)
                                    if (thumbnail != null) {
                                        thumbnail =
                                            Utils.getResizedBitmap(
                                                thumbnail,
                                                baseViewModel.resizeMax
                                            )
                                    }
                                    if (thumbnail != null) {
                                        // The bitmap must be on the view model before
                                        // onCameraImageResult runs, because that method takes no
                                        // argument and subclasses read pictureBitmap.
                                        baseViewModel.pictureBitmap = thumbnail
                                        onCameraImageResult()
                                    } else {
                                        Toast.makeText(
                                            Controller.getInstance(),
                                            "File not found",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    }
                                } catch (ex: java.lang.Exception) {
                                    Log.e(tagStr, ex.message, ex)
                                }
                            } else {
                                Toast.makeText(
                                    Controller.getInstance(),
                                    "Error while capturing photo",
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        } else {
                            // When the flag is false, the temp file is deleted if it exists, so a
                            // cancelled capture leaves no file behind; the path field itself is
                            // not cleared.
                            if (baseViewModel.tempCameraImagePath != null) {
                                val file =
                                    File(baseViewModel.tempCameraImagePath)
                                if (file.exists()) {
                                    if (file.delete()) {
                                        Log.d(tagStr, "onActivityResult: file deleted")
                                    }
                                }
                            }
                        }
                    }
                }
            ) {
                // This second callback of takePicture only shows a toast and leaves the temp file
                // and path as they are.
                Toast.makeText(Controller.getInstance(), "Failed to Capture", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Open Image Picker
    private fun openImagePicker() {
        // The single pick yields one URI. Its stream is decoded with BitmapFactory and scaled to
        // resizeMax, and the URI is then passed to onStorageImageResult so a subclass can crop it.
        val ac = activity as? BaseNavigationActivity
        ac?.newPickerWrapper?.singleImage({ pictureUri ->
            run {
                try {
                    val inputStream: InputStream? =
                        activity?.contentResolver?.openInputStream(pictureUri)
                    if (inputStream != null) {
                        baseViewModel.pictureBitmap =
                            Utils.getResizedBitmap(
                                BitmapFactory.decodeStream(inputStream),
                                baseViewModel.resizeMax
                            )
                    }

                    if (baseViewModel.pictureBitmap != null) {
                        onStorageImageResult(pictureUri)
                    }
                } catch (ex: java.lang.Exception) {
                    // Any failure while opening or decoding is logged and reported with a
                    // localized generic error toast, and the hook is not called.
                    Log.e(tagStr, "onActivityResult: " + ex.message, ex)
                    Toast.makeText(
                        Controller.getInstance(),
                        Localizer.getLocalizerString("k_33_s6_something_went_wrong_j"),// something_went_wrong_j
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }) {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        }
    }

    // Open Pdf Picker
    private fun openPdfFilePicker() {
        val ac = activity as? BaseNavigationActivity
        ac?.newPickerWrapper?.singlePdf({ pictureUri ->
            run {
                try {
                    // The whole file is read into memory by getBytes and encoded with
                    // Base64.DEFAULT, which adds a newline after every 76 output characters. For
                    // example, 3,000 bytes become 4,000 characters plus about 53 newlines.
                    val inputStream = requireActivity().contentResolver.openInputStream(pictureUri)

                    // A null stream throws at the !! and lands in the catch below. The catch only
                    // prints the stack trace, so no hook runs and the user sees nothing.
                    val encodedString = Base64.encodeToString(getBytes(inputStream!!), Base64.DEFAULT)
                    inputStream.close()

                    // The URI and the encoded text are kept on the view model and also passed to
                    // onPdfResult, so subclasses can read them either way.
                    baseViewModel.tempFileUri = pictureUri
                    baseViewModel.tempFilePdf = encodedString

                    onPdfResult(pictureUri,encodedString)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }) {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        }
    }

    // Open Multi Image Picker
    private fun openMultiImagePicker() {
        val ac = activity as? BaseNavigationActivity
        // An empty selection does nothing at all, not even a toast. Otherwise each URI is decoded
        // and resized as in the single picker.
        ac?.newPickerWrapper?.multipleImage({ pictureUris ->
            run {
                if (pictureUris.isNotEmpty()) {
                    try {
                        // Keyed by Uri, so selection order is not kept, and a URI selected twice
                        // collapses into one entry.
                        val mapUris = HashMap<Uri, Bitmap>()
                        for (uri in pictureUris) {
                            var bitmap: Bitmap? = null

                            // resize and get
                            val inputStream: InputStream? =
                                activity?.contentResolver?.openInputStream(uri)
                            if (inputStream != null) {
                                bitmap = BitmapFactory.decodeStream(inputStream)
                                bitmap = Utils.getResizedBitmap(bitmap, baseViewModel.resizeMax)
                            }

                            // URIs whose stream or bitmap comes back null are left out, so the map
                            // can hold fewer entries than were selected. An exception on any URI
                            // aborts the whole batch, and images already decoded are dropped.
                            if (bitmap != null){
                                mapUris[uri] = bitmap
                            }
                        }
                        onMultiImageResult(mapUris)
                    } catch (ex: java.lang.Exception) {
                        Log.e(tagStr, "onActivityResult: " + ex.message, ex)
                        Toast.makeText(
                            Controller.getInstance(),
                            Localizer.getLocalizerString("k_33_s6_something_went_wrong_j"),// something_went_wrong_j
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }) {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        }
    }

    // Open Multi Pdf Picker
    private fun openMultiPdfFilePicker() {
        val ac = activity as? BaseNavigationActivity
        // Unlike the image variant, an empty list still reaches onMultiPdfResult, with an empty
        // map. A null stream for any URI aborts the entire batch in the catch.
        ac?.newPickerWrapper?.multiplePdf({ pictureUris ->
            run {
                try {

                    val mapUris = HashMap<Uri, String>()
                    for (uri in pictureUris) {
                        val inputStream = requireActivity().contentResolver.openInputStream(uri)

                        val encodedString = Base64.encodeToString(getBytes(inputStream!!), Base64.DEFAULT)
                        inputStream.close()

                        mapUris[uri] = encodedString

                    }
                    onMultiPdfResult(mapUris)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }) {
            Toast.makeText(Controller.getInstance(), "Select nothing", Toast.LENGTH_SHORT).show()
        }
    }
//    endregion

//    region CROP CAMERA AND GALLERY Image
    /**
     * Used For Crop & Compressed Image
     * @param isFromCamera - opened from camera or gallery
     * @param uriFile - file for crop
     */
    open fun cropImage(isFromCamera: Boolean, uriFile: Uri?) {

        // For camera crops, the output overwrites the captured file itself, so tempCameraImagePath
        // must be non-null or the !! throws. Gallery crops get a new TEMP_<millis>.jpg from
        // getPhotoFilePath.
        val destination = if (isFromCamera) {
            File(baseViewModel.tempCameraImagePath!!)
        } else {
            getPhotoFilePath("TEMP_" + Calendar.getInstance().timeInMillis + ".jpg")
        }
        // The authority must match a FileProvider declared in the manifest, and the destination
        // must lie in a path that provider exposes; otherwise getUriForFile throws
        // IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(
            requireContext(),
            "com.driver.tripmastercameroon.fileprovider",
            destination
        )

        // processCroppedImage later reads the cropped image back from this stored path.
        baseViewModel.tempCameraImagePath = destination.absolutePath

        // A camera crop uses the capture file as both input and output. A gallery crop uses
        // uriFile. When uriFile is null, the current pictureBitmap is saved through getImageUri to
        // obtain a URI, and if that bitmap is also null, imageUri stays null.
        val imageUri =
            (if (isFromCamera) fileUri else uriFile)
                ?: getImageUri(requireContext(), baseViewModel.pictureBitmap)

        // The cropper is given a fixed 1:1 ratio, zoom up to 4 and a 512 by 512 minimum window,
        // and writes its output to fileUri. The launcher's ActivityResult is passed on to
        // processCroppedImage.
        CropImage.activity(imageUri)
            .setMaxZoom(4)
            .setOutputUri(fileUri)
            .setAspectRatio(1, 1)
            .setFixAspectRatio(true)
            .setMinCropWindowSize(512, 512) //set min width and height for crop
            .start(requireActivity() as ComponentActivity?,
                (activity as? BaseNavigationActivity)?.activityLauncher
            ) {
                processCroppedImage(it, imageUri)
            }
    }

    /**
     * On RESULT_OK, the cropped file is loaded from tempCameraImagePath into pictureBitmap, and
     * onCropImageResult runs if loading succeeded. On any other result, the file at that path is
     * deleted; for a camera crop that path is the original capture, so cancelling the crop also
     * removes the photo.
     */
    private fun processCroppedImage(it: ActivityResult, imageUri: Uri?) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (baseViewModel.tempCameraImagePath != null) {
                try {
                    baseViewModel.pictureBitmap =
                        Utils.getImageFromStorage(
                            baseViewModel.tempCameraImagePath.toString()
                        )
                    if (baseViewModel.pictureBitmap != null) {
                        onCropImageResult()
                    }
                } catch (ex: Exception) {
                    Log.e(tagStr, ex.message, ex)
                }
            } else {
                Toast.makeText(
                    Controller.getInstance(),
                    "Error while capturing photo",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            if (baseViewModel.tempCameraImagePath != null) {
                val file = File(baseViewModel.tempCameraImagePath)
                if (file.exists()) {
                    if (file.delete()) {
                        Log.d(tagStr, "onActivityResult: file deleted")
                    }
                }
            }
        }
    }

    /**
     * Copies the stream into a byte array in 1024-byte chunks until read returns -1; it does not
     * close the stream, so the callers do that. A 2,500-byte file stream usually reads as 1024,
     * 1024 and 452 bytes, then -1.
     */
    open fun getBytes(inputStream: InputStream) : ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len = 0
        while (inputStream.read(buffer).also { len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    /**
     * Obtains a URI for a bitmap by saving it into the MediaStore images collection with the title
     * "Title". The cropper then has something to open when a gallery crop has no source URI, and
     * the saved entry is not removed here.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap?): Uri? {
        if (inImage != null) {
            val bytes = ByteArrayOutputStream()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

            val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
            return Uri.parse(path)
        }
        return null
    }

    /**
     * Returns <app external Pictures dir>/<tagStr>/fileName and creates the folder if needed. A
     * failed mkdirs is only logged, and the File is returned anyway.
     */
    private fun getPhotoFilePath(fileName: String): File {
        val directory = File(
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            tagStr
        )
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.d(tagStr, "failed to create directory")
            }
        }
        return File(directory.path + File.separator + fileName)
    }

    //endregion

    private fun createTempFile(): Pair<String, Uri>? {
        var file: Pair<String, Uri>? = null
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val dir = File(Environment.getExternalStorageDirectory(), "Pictures/Temp")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val imageFile = File.createTempFile(
                    "TEMP_" + Calendar.getInstance().timeInMillis, ".jpg", dir
                )
                file = Pair(imageFile.absolutePath, Uri.fromFile(imageFile))
            } else {
                val destination = getPhotoFilePath(
                    "TEMP_" + Calendar.getInstance().timeInMillis + ".jpg"
                )
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.driver.tripmastercameroon.fileprovider",
                    destination
                )
                file = Pair(destination.absolutePath, uri)
            }
        } catch (ex: java.lang.Exception) {
            Log.e(tagStr, "createTempFile: " + ex.message, ex)
        }
        return file
    }

//    region Permission
    private fun getPermissionShortName(resultMap: Map<String, Boolean>): String {
        // Turns a request result map into a name for the denied dialog: all denied gives "camera
        // and storage", CAMERA denied gives "camera", anything else gives "storage". For example,
        // {CAMERA=true, WRITE_EXTERNAL_STORAGE=false} has one of two failing and CAMERA not false,
        // so the result is "storage".
        var failedCount = 0
        for (entry in resultMap.entries) {
            val isGranted = entry.value
            if (!isGranted) {
                failedCount++
            }
        }
        val permitName: String = if (failedCount == resultMap.size) {
            "camera and storage"
        } else if (resultMap[Manifest.permission.CAMERA] == false) {
            "camera"
        } else {
            "storage"
        }
        return permitName
    }

    // Permission
    open fun showPermissionDeniedPopup(permission: String = "camera and storage") {
        // The message is an English sentence with the permission name inserted, passed through
        // Localizer. The dialog cannot be dismissed except through its button, which opens the
        // app's settings page via UtilsKt.openApplicationSettings.
        AlertDialog.Builder(requireContext())
            .setTitle(Localizer.getLocalizerString("k_33_s7_alert"))// alert_j
            .setMessage(Localizer.getLocalizerString("Can't access $permission permission please check setting and make sure to grant access to required permissions"))
            .setPositiveButton(
                Localizer.getLocalizerString("k_com_s18_check_setting")// check_setting_j
            ) { dialog: DialogInterface?, _: Int ->
                run {
                    dialog?.dismiss()
                    UtilsKt.openApplicationSettings(requireContext())
                }
            }
            .setCancelable(false)
            .show()
    }

    // Permission
    open fun checkPermissionStorage(): Boolean {
        // Tests only WRITE_EXTERNAL_STORAGE. It gates the legacy gallery path, which runs when the
        // newer picker is not available.
        return (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                == PackageManager.PERMISSION_GRANTED)
    }

    // Permission
    private fun requestPermissionStorage(onSuccess: () -> Unit) {
        // WRITE_EXTERNAL_STORAGE PERMISSION
        val requestList: MutableList<String> = mutableListOf()
        requestList.apply {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val isRational = checkRationalPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (isRational){
            // Any false value in the result map counts as a denial and shows the storage dialog;
            // only a full grant runs onSuccess.
            launchRequestMultiplePermissions(
                requestList.toTypedArray()
            ) {
                if (it.containsValue(false)) {
                    showPermissionDeniedPopup("storage")
                } else {
                    onSuccess()
                }
            }
        }else{
            launchRequestMultiplePermissions(
                requestList.toTypedArray()
            ) {
                if (it.containsValue(false)) {
                    showPermissionDeniedPopup("storage")
                } else {
                    onSuccess()
                }
            }
        }
    }

    // Permission
    private fun checkCameraAndStoragePermission(): Boolean {
        // When BasePickerCompatActivity.isAndroid13 is true, only CAMERA must be granted;
        // otherwise WRITE_EXTERNAL_STORAGE is required as well.
        val camera = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )
        val writeExternalStorage = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        return if (BasePickerCompatActivity.isAndroid13){
            camera == PackageManager.PERMISSION_GRANTED
        }else{
            camera == PackageManager.PERMISSION_GRANTED &&
                    writeExternalStorage == PackageManager.PERMISSION_GRANTED
        }

    }

    // Permission
    private fun requestCameraAndStoragePermission() {
        // CAMERA PERMISSION
        val requestList: MutableList<String> = mutableListOf()
        // The request list mirrors checkCameraAndStoragePermission: CAMERA is always included, and
        // storage only when isAndroid13 is false, so the check and the request cover the same set.
        requestList.apply {
            add(Manifest.permission.CAMERA)
        }

        var isRational = checkRationalPermission(Manifest.permission.CAMERA)

        if (!BasePickerCompatActivity.isAndroid13) {
            requestList.apply {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // Kotlin's or on Booleans does not short-circuit, so both rationale queries run. The
            // flag is true if either permission would show a rationale.
            isRational = isRational or checkRationalPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (isRational){
            launchRequestMultiplePermissions(
                requestList.toTypedArray()) {
                // On any denial, the dialog names the refused permission through
                // getPermissionShortName. On a full grant, checkAndOpenCamera runs again, passes
                // its check now and opens the camera.
                if (it.containsValue(false)) {
                    val permitName = getPermissionShortName(it)
                    showPermissionDeniedPopup(permitName)
                } else {
                    checkAndOpenCamera()
                }
            }
        } else{
            launchRequestMultiplePermissions(
                requestList.toTypedArray()) {
                if (it.containsValue(false)) {
                    val permitName = getPermissionShortName(it)
                    showPermissionDeniedPopup(permitName)
                } else {
                    checkAndOpenCamera()
                }
            }
        }
    }

    /**
     * True only when the user has denied this permission before without choosing not to be asked
     * again; it is false on the first request and after a permanent denial.
     */
    private fun checkRationalPermission(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(), permission
        )
    }
//    endregion

    open fun onCameraImageResult() {

    }

    /**
     * Called after a single gallery pick, once pictureBitmap holds the resized image. The URI can
     * be passed to cropImage(false, uri).
     */
    open fun onStorageImageResult(pictureUri: Uri?) {

    }

    /**
     * Receives only the images that decoded successfully, keyed by source URI; it is never called
     * for an empty selection.
     */
    open fun onMultiImageResult(images: Map<Uri, Bitmap>) {

    }

    /**
     * Receives the picked URI and its Base64 text, which are also stored in tempFileUri and
     * tempFilePdf.
     */
    open fun onPdfResult(uri: Uri, base64: String) {

    }

    /**
     * Receives a map from URI to Base64 text; it can be empty when the picker returns no files.
     */
    open fun onMultiPdfResult(images: Map<Uri, String>) {

    }

    /**
     * Runs after a successful crop, with pictureBitmap loaded from the file at
     * tempCameraImagePath.
     */
    open fun onCropImageResult() {

    }
}
