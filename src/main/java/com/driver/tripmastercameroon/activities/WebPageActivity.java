/*
 * Shows a title and either a web page or, when there is no URL, a localized no-details text in its
 * place.
 */
package com.driver.tripmastercameroon.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.driver.tripmastercameroon.databinding.ActivityWebPageBinding;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;

/**
 * Shows one web page: extras "title" (the header) and "url" (loaded in the web view). Opened by
 * AboutActivity, LegalActivity and the old sign-in screens.
 */
public class WebPageActivity extends BaseCompatActivity {

    private ActivityWebPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing title extra leaves the header text empty.
        binding.textView14.setText(getIntent().getStringExtra("title"));
        binding.recancel.setOnClickListener(v -> finish());

        String url = getIntent().getStringExtra("url");
        // A null or empty url hides the web view and shows the fallback text instead.
        if (Utils.isNullOrEmpty(url)) {
            binding.webView1.setVisibility(View.GONE);
            binding.tvDataText.setText(Localizer.getLocalizerString("k_r2_s11_no_detail_avail"));
        } else {
            binding.tvDataText.setVisibility(View.GONE);
            // JavaScript and DOM storage are turned on before the first load, so they apply to it.
            binding.webView1.getSettings().setJavaScriptEnabled(true);
            binding.webView1.getSettings().setDomStorageEnabled(true);
            // A plain WebViewClient keeps links opened from the page inside this web view rather
            // than handing them to a browser.
            binding.webView1.setWebViewClient(new WebViewClient());
            binding.webView1.loadUrl(url);
        }
    }
}
