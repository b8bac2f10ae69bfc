/*
 * Lists the logged-in driver's notifications fetched from the server. `onCreate` installs an
 * adapter with an empty list, shows the empty-state text and starts the request. The response is
 * parsed into a fresh list of `NotificationResponse`, handed to the adapter, and `checkEmptyList`
 * then chooses between the list and the "no notifications" text. While the activity is started, an
 * `updateNotifications` broadcast repeats the fetch. Back at the task root opens
 * `SlideMainActivity` instead of leaving the app.
 */
package com.driver.tripmastercameroon.modules.notificationsModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.utils.Localizer;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class used for showing the notification response from server
 * */

public class NotificationActivity extends BaseCompatActivity {

    private Controller controller;
    private RecyclerView recyclerView;
    private NotificationAdapter notificationAdapter;
    private TextView tvNoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // The application object must be a `Controller`; it supplies the logged-in driver used for
        // the request parameters.
        controller = (Controller) getApplicationContext();
        findViewById(R.id.noti_Back).setOnClickListener(v -> onBackPressed());
        tvNoResult = findViewById(R.id.tvNoResult);
        recyclerView = (RecyclerView) findViewById(R.id.not_rec);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Starting from an empty list lets `checkEmptyList` run before any data arrives, so the
        // empty-state text shows until the response comes back.
        notificationAdapter = new NotificationAdapter(new ArrayList<NotificationResponse>(), getApplicationContext(), this);
        recyclerView.setAdapter(notificationAdapter);
        setLocalizerString();
        checkEmptyList();
        getNotification();
    }

    private void setLocalizerString() {
        ((TextView)findViewById(R.id.textView14)).setText(Localizer.getLocalizerString("k_15_s4_a1_notifications"));
        tvNoResult.setText(Localizer.getLocalizerString("k_s4_no_notifications"));
    }

    private void getNotification() {
        // Without a logged driver there are no id or key for the request, so it forces a logout
        // and sends nothing.
        if (controller.getLoggedDriver() == null) {
            controller.forceLogout(this);
            return;
        }
        // The progress bar is hidden at the start of the callback whatever the outcome, so it
        // never stays up after a reply.
        showProgressBar();
        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("to_type", "driver");
        postParam.put("to_id", controller.getLoggedDriver().getDriverId());
        postParam.put("api_key", controller.getLoggedDriver().getApi_key());

        WebService.executeRequest(NotificationActivity.this, postParam, "https://apps.example/webservices/1.1.4/index.php/notificationapi/getnotification", true, new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean status, VolleyError error) {
                hideProgressBar();
                // A new list is built on every call. A failed request or a non-"OK" status
                // therefore replaces whatever was shown with an empty list and brings up the
                // empty-state text.
                ArrayList<NotificationResponse> notificationResponsArrayList=new ArrayList<>();
                if (status) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String sStatus = jsonObject.getString("status");
                        // The comparison ignores case, so "ok" is accepted as well.
                        if (sStatus.equalsIgnoreCase("OK")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("response");
                            // Each array element becomes one `NotificationResponse`. `getString`
                            // throws if any of the thirteen keys is missing.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectArray = jsonArray.getJSONObject(i);
                                NotificationResponse notificationResponse=new  NotificationResponse();
                                notificationResponse.setId(jsonObjectArray.getString("id"));
                                notificationResponse.setFrom_type(jsonObjectArray.getString("from_type"));
                                notificationResponse.setTo_type(jsonObjectArray.getString("to_type"));
                                notificationResponse.setFrom_id(jsonObjectArray.getString("from_id"));
                                notificationResponse.setTo_id(jsonObjectArray.getString("to_id"));
                                notificationResponse.setRef_type(jsonObjectArray.getString("ref_type"));
                                notificationResponse.setRef_id(jsonObjectArray.getString("ref_id"));
                                notificationResponse.setRef_status(jsonObjectArray.getString("ref_status"));
                                notificationResponse.setTitle(jsonObjectArray.getString("title"));
                                notificationResponse.setUrl(jsonObjectArray.getString("url"));
                                notificationResponse.setMessage(jsonObjectArray.getString("message"));
                                notificationResponse.setStatus(jsonObjectArray.getString("status"));
                                notificationResponse.setCreated(jsonObjectArray.getString("created"));
                                notificationResponsArrayList.add(notificationResponse);

                            }
                        }
                    } catch (JSONException e) {
                        // Items parsed before the exception stay in the list. For example, if the
                        // third element lacks "url", the first two are still shown and the rest
                        // are dropped.
                        e.printStackTrace();
                    }
                }
                // The adapter's list is replaced, not appended to, so refreshes triggered by the
                // receiver never duplicate rows.
                notificationAdapter.setNotificationResponse(notificationResponsArrayList);
                checkEmptyList();

            }
        });

            }

    /**
     * Exactly one of the list and the empty-state text is visible after each call, decided by the
     * adapter's current item count.
     */
    private void checkEmptyList() {
        if(notificationAdapter.getItemCount()>0){
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.GONE);
            tvNoResult.setVisibility(View.VISIBLE);
        }

    }

    /**
     * register the notification refresh receiver
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts only from `onStart` to `onStop`. Refresh broadcasts sent while the
        // activity is stopped are not received, and each register here is matched by the
        // unregister in `onStop`.
        registerReceiver(notificationReceiver, new IntentFilter("updateNotifications"));
    }

    /**
     * unregister the notification refresh receiver
     */
    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(notificationReceiver);
    }

    /**
     * BroadcastReceiver for  refresh event
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A receiver registered on a `Context` runs `onReceive` on the main thread, so the
            // fetch and its UI updates start there as they do from `onCreate`.
            getNotification();
        }
    };

    @Override


    public void onBackPressed() {
        // When no activity lies below this one in its task, a plain back would close the app.
        // Instead it starts `SlideMainActivity` and then `finishAffinity` closes the activities of
        // this task. The start comes first so the new screen is already requested.
        if (isTaskRoot()) {
            startActivity(new Intent(this, SlideMainActivity.class));
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

}
