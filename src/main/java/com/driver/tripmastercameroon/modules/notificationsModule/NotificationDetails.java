/*
 * Shows the web page at the url of the `NotificationResponse` passed in the intent, inside a
 * `WebView` with images and JavaScript enabled. The header text is localized and the back button
 * just finishes the activity. If the page's secure connection cannot be verified, loading stops
 * and a dialog explains why.
 */
package com.driver.tripmastercameroon.modules.notificationsModule;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.utils.Localizer;

public class NotificationDetails extends BaseCompatActivity {

    private WebView not_details;
    private ImageButton noti_detail_Back;
    private TextView title_not;
    private String url;
    private NotificationResponse notificationResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);

        // The key matches the one the adapter writes. Without the extra the activity finishes
        // before touching any views.
        notificationResponse = (NotificationResponse) getIntent().getSerializableExtra("notificationResponse");
        if (notificationResponse == null) {
            finish();
            return;
        }

        // The adapter opens this screen only for a non-empty url, so normally there is a page to
        // load.
        url = notificationResponse.getUrl();

        title_not=(TextView) findViewById(R.id.title_not);

        not_details = (WebView) findViewById(R.id.not_details);
        noti_detail_Back = (ImageButton) findViewById(R.id.noti_detail_Back);

        title_not.setText(Localizer.getLocalizerString("k_1_s11_notification"));

        noti_detail_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        not_details.getSettings().setLoadsImagesAutomatically(true);
        not_details.setWebViewClient(new WebViewClient());
        not_details.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {
                // Cancelling the handler abandons the page load rather than continuing past the
                // certificate error. The dialog only informs the user, and its OK button just
                // closes it.
                handler.cancel();
                final AlertDialog.Builder builder = new AlertDialog.Builder(NotificationDetails.this);
                builder.setMessage("The secure connection to the page could not be verified.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog dialog = builder.create();

                dialog.show();


            }
        });
        // Settings and the client are applied before `loadUrl`, so they already govern the first
        // page loaded.
        not_details.getSettings().setJavaScriptEnabled(true);
        not_details.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        not_details.loadUrl(url);

    }

    }
