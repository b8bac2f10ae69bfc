/*
 * Shows one image full screen from the URL in the "img_url" extra, with a back button that closes
 * the screen. The image is fetched through the shared Volley ImageLoader from WebService. A
 * fallback user drawable appears whenever no bitmap is available.
 */
package com.driver.tripmastercameroon.modules.deliveryModule;

import android.os.Bundle;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.grepixutils.WebService;

public class ViewImageActivity extends BaseCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        // Stays null when the extra is absent, and is then passed to the loader as it is.
        String imgUrl = null;
        if (getIntent().hasExtra("img_url")) {
            imgUrl = getIntent().getStringExtra("img_url");
        }

        ImageView ivImageView = findViewById(R.id.ivImageView);
        ImageLoader mImageLoader = WebService.getImageLoader(ViewImageActivity.this);
        // Volley's ImageLoader may call onResponse once right away with a null bitmap while it
        // loads, so the placeholder shows until a second call delivers the real bitmap.
        mImageLoader.get(imgUrl, new com.android.volley.toolbox.ImageLoader.ImageListener() {
            @Override
            public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    ivImageView.setImageBitmap(response.getBitmap());
                } else {
                    ivImageView.setImageResource(R.drawable.user);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any load error leaves the placeholder in place of the image.
                ivImageView.setImageResource(R.drawable.user);
            }
        });

        // The back control behaves like the system back action.
        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });
    }

}
