package com.driver.tripmastercameroon.utils.custom.cropper;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.IntentCompat;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.driver.tripmastercameroon.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Crop screen started by {@link CropImage}: shows the image of the intent's data in the cropper
 * library's CropImageView (layout crop_image_activity) with the given options. Its "crop" action
 * writes the crop to the options' output uri and finishes with RESULT_OK and that uri as data;
 * back, or a failed crop, finishes with RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity {
    static final String EXTRA_OPTIONS = "crop_image_options";

    private CropImageView cropImageView;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        options = IntentCompat.getParcelableExtra(getIntent(), EXTRA_OPTIONS, CropImageOptions.class);
        if (options == null) {
            options = new CropImageOptions();
        }
        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setImageCropOptions(options);
        cropImageView.setOnCropImageCompleteListener((view, result) -> {
            Uri cropped = result.getUriContent();
            if (result.isSuccessful() && cropped != null) {
                setResult(RESULT_OK, new Intent().setData(cropped));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        });
        if (savedInstanceState == null) {
            // Decoded here rather than through setImageUriAsync, whose GL texture-size probe is
            // not available on every host.
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.crop_image_menu_crop, Menu.NONE, R.string.crop_image_menu_crop)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_image_menu_crop) {
            cropImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Crops the image as the crop window shows it and writes it to the output uri. */
    public void cropImage() {
        cropImageView.croppedImageAsync(options.outputCompressFormat, options.outputCompressQuality,
                options.outputRequestWidth, options.outputRequestHeight, options.outputRequestSizeOptions,
                options.customOutputUri);
    }
}
