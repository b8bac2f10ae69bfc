package com.driver.tripmastercameroon.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * File uploads for a WebView page: an &lt;input type="file"&gt; opens the page's picker, with a photo
 * taken on the spot offered beside it when the camera may be used. The camera permission is asked
 * for first when it is missing; the picker opens whatever the answer, without the camera when it is
 * refused. The page gets the chosen files, or nothing when the picker is left.
 */
public class FileUploaderNew {
    private static final String TAG = "FileUploaderNew";
    private static final String FILE_PROVIDER_AUTHORITY = "com.driver.tripmastercameroon.fileprovider";

    public interface callBackListner {
        /**
         * The picker has been opened for this page request.
         */
        void onOpenedChooser(ValueCallback<Uri[]> filePathCallback, Activity activity);

        /**
         * The picker waits for the answer to the camera permission request.
         */
        void pendingOpenedChooserForPermission(ValueCallback<Uri[]> filePathCallback, Activity activity);
    }

    public void Chooser(WebView webView, ComponentActivity activity,
                        BetterActivityResult<Intent, ActivityResult> activityLauncher,
                        BetterActivityResult<String[], Map<String, Boolean>> permissionLauncher,
                        callBackListner listener) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (isCameraGranted(activity)) {
                    openChooser(activity, activityLauncher, filePathCallback, fileChooserParams, listener);
                } else {
                    // The listener is told before the permission request, so it holds the callback
                    // while the dialog is up.
                    listener.pendingOpenedChooserForPermission(filePathCallback, activity);
                    // The picker opens whatever the answer is; openChooser checks the permission
                    // again and leaves the camera out when it was refused.
                    permissionLauncher.launch(new String[]{Manifest.permission.CAMERA},
                            result -> openChooser(activity, activityLauncher, filePathCallback, fileChooserParams, listener));
                }
                // Returning true tells the WebView this client will answer filePathCallback, which
                // must then be called exactly once, with null if nothing is picked.
                return true;
            }
        });
    }

    private static boolean isCameraGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void openChooser(ComponentActivity activity, BetterActivityResult<Intent, ActivityResult> activityLauncher,
                             ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams,
                             callBackListner listener) {
        // The page's accepted types and its multiple flag come through createIntent.
        Intent chooser = Intent.createChooser(fileChooserParams.createIntent(), fileChooserParams.getTitle());
        Uri photoUri = null;
        if (isCameraGranted(activity)) {
            try {
                // The file goes in the cache directory, which the provider's paths must cover, or
                // getUriForFile throws IllegalArgumentException.
                File photo = File.createTempFile("WEB_", ".jpg", activity.getCacheDir());
                photoUri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, photo);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            } catch (IOException | IllegalArgumentException e) {
                Log.e(TAG, "openChooser: no camera file: " + e.getMessage(), e);
                // Without a file, the picker opens with no camera choice.
                photoUri = null;
            }
        }
        final Uri cameraUri = photoUri;
        listener.onOpenedChooser(filePathCallback, activity);
        activityLauncher.launch(chooser, result -> {
            Uri[] uris = WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData());
            // A photo taken with the camera comes back in its file, not in the result's data.
            if (uris == null && result.getResultCode() == Activity.RESULT_OK && cameraUri != null) {
                uris = new Uri[]{cameraUri};
            }
            // Always called, with null when the picker was left, so the page can open the picker
            // again.
            filePathCallback.onReceiveValue(uris);
        });
    }
}
