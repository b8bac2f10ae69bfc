package com.driver.tripmastercameroon.utils.custom.cropper;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import com.canhub.cropper.CropImageOptions;
import com.driver.tripmastercameroon.utils.BetterActivityResult;

/**
 * Starts {@link CropImageActivity} on an image: it is cropped there (by the cropper library's
 * CropImageView) and written to the output uri, and the caller's callback gets the activity
 * result (RESULT_OK once written).
 */
public final class CropImage {
    private CropImage() {
    }

    /** A crop of the image at {@code uri}. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private final CropImageOptions options = new CropImageOptions();

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** How far the image may be zoomed in, as a multiple of its fitted size. */
        public ActivityBuilder setMaxZoom(int maxZoom) {
            options.maxZoom = maxZoom;
            return this;
        }

        /** Where the cropped image is written. */
        public ActivityBuilder setOutputUri(Uri outputUri) {
            options.customOutputUri = outputUri;
            return this;
        }

        /** The width to height ratio of the crop window; also fixes the ratio. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.aspectRatioX = aspectRatioX;
            options.aspectRatioY = aspectRatioY;
            options.fixAspectRatio = true;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /** The smallest crop window, in pixels. */
        public ActivityBuilder setMinCropWindowSize(int minCropWindowWidth, int minCropWindowHeight) {
            options.minCropWindowWidth = minCropWindowWidth;
            options.minCropWindowHeight = minCropWindowHeight;
            return this;
        }

        /** Opens the crop screen through {@code launcher}; {@code callback} gets its result. */
        public void start(ComponentActivity activity, BetterActivityResult<Intent, ActivityResult> launcher,
                          BetterActivityResult.OnActivityResult<ActivityResult> callback) {
            Intent intent = new Intent(activity, CropImageActivity.class)
                    .setData(source)
                    .putExtra(CropImageActivity.EXTRA_OPTIONS, options);
            launcher.launch(intent, callback);
        }
    }
}
