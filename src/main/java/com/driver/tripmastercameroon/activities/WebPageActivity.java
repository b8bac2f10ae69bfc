package com.driver.tripmastercameroon.activities;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.driver.tripmastercameroon.databinding.ActivityWebPageBinding;

/** A web page in the app: extras "title" and "url" (chat, about, legal and terms pages). */
public class WebPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebPageBinding binding = ActivityWebPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.textView14.setText(getIntent().getStringExtra("title"));
        binding.recancel.setOnClickListener(v -> finish());
        binding.webView1.getSettings().setJavaScriptEnabled(true);
        binding.webView1.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.isEmpty())
            binding.webView1.loadUrl(url);
    }
}
