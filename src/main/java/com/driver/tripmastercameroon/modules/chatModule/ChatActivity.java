/*
 * Runs a per-trip chat screen for the logged-in driver, backed by a Firebase Realtime Database
 * node under Chats. onCreate reads a trip model or a trip id from the intent. A model goes
 * straight to setupChatDetails, while an id is first resolved by getTripByID through a web request
 * whose callback then calls setupChatDetails. setupChatDetails decides whether the send bar shows,
 * wires the send button to push a message and fire two push-notification requests, and attaches a
 * child listener that appends messages to chatList and marks incoming ones read while the screen
 * is resumed. onDestroy detaches that listener, and onResume and onPause toggle the flag that
 * gates read marking.
 */
package com.driver.tripmastercameroon.modules.chatModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.model.User;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseCompatActivity {

    private static final String TAG = ChatActivity.class.getSimpleName();
    /**
     * mDatabase is the database root, set in onCreate; mChatDatabase is this trip's chat node, set
     * only once setupChatDetails passes its checks, so it stays null when the driver has no fire
     * id.
     */
    private DatabaseReference mDatabase, mChatDatabase;
    private CustomProgressDialog dialog;
    /**
     * The driver's own fire id; any message whose from equals it is treated as the driver's own.
     */
    private String user_fire_id;
    /**
     * Backing list shared with ChatListAdapter; it only grows, by one entry per onChildAdded.
     */
    ArrayList<ChatModel> chatList;
    ImageView sendButton, recancel;
    EditText messageArea;
    RecyclerView recyclerView;
    ChatListAdapter chatListAdapter;
    /**
     * True between onResume and onPause; incoming messages are marked read only while it holds.
     */
    private boolean isOnResume = false;
    private User user = null;
    private Driver driverInfo = null;
    private TripModel createdTrip = null;
    /**
     * Keeps getTripByID from starting a second request; it is set but never reset, so at most one
     * lookup runs per activity instance.
     */
    private boolean isGettingTrip = false;
    private String trip_id = null;
    private Controller controller;
    /**
     * Kept so onDestroy can detach the same listener that was added.
     */
    private ChildEventListener mChatListener;




    /**
     * Hides the soft keyboard through the focused view's window token; when nothing has focus, a
     * new detached View supplies the token instead. Any exception is only logged.
     */
    public static void hideKeyboard(Activity ctx){
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocusedView = ctx.getCurrentFocus();
            if (currentFocusedView==null){
                currentFocusedView = new View(ctx);
            }
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        } catch (Exception e){
            Log.e(TAG, "hideKeyboard: "+e.getMessage() );
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        controller = Controller.getInstance();

        ((TextView)findViewById(R.id.tvTitle)).setText(Localizer.getLocalizerString("k_s11_chat"));

        // The extra must be present and non-null; if a tripModel extra is also given, the model
        // wins below.
        if (getIntent().hasExtra("trip_id") && getIntent().getStringExtra("trip_id")!=null)
        {
            trip_id = getIntent().getStringExtra("trip_id");
        }
        if (getIntent().hasExtra("tripModel") && getIntent().getSerializableExtra("tripModel")!=null){
            createdTrip = (TripModel) getIntent().getSerializableExtra("tripModel");
        }

        // Without a trip or an id there is nothing to load, and every later step needs the logged
        // driver, so the screen closes; returning keeps the views below from being bound.
        if ((createdTrip==null && trip_id ==null)
                || controller.getLoggedDriver()==null){
            finish();
            return;
        }

        mDatabase = FirebaseDatabase.getInstance().getReference();
        chatList = new ArrayList<>();
        // Set here because onResume has not run yet, so the flag is already true if messages
        // arrive early.
        isOnResume = true;

        sendButton = findViewById(R.id.sendButton);
        messageArea = findViewById(R.id.messageArea);
        messageArea.setHint(Localizer.getLocalizerString("k_s11_type_message"));
        recancel = findViewById(R.id.recancel);
        // The cancel icon goes through onBackPressed, so the keyboard is hidden and the task-root
        // case is handled.
        recancel.setOnClickListener(v ->onBackPressed());

        // A passed model is used at once; with only an id, the trip is fetched first and
        // setupChatDetails runs from the response callback.
        if (createdTrip != null) {
            setupChatDetails();
        } else if (trip_id != null) {
            getTripByID();
        } else {
            onBackPressed();
        }

    }

    /**
     * Needs createdTrip set; it is called from onCreate or from the getTripByID callback. If the
     * trip, its id, the chat reference id, the user or the driver is missing, it only hides the
     * send bar and attaches no listener, so the list stays empty.
     */
    private void setupChatDetails() {
        String tripIDForChat = controller.getTripIdForChatReference(createdTrip);
        if (createdTrip == null
                || createdTrip.trip == null
                || Utils.isNullOrEmpty(createdTrip.trip.getTrip_id())
                || Utils.isNullOrEmpty(tripIDForChat)
                || createdTrip.user == null
                || controller.getLoggedDriver() == null) {

            findViewById(R.id.layoutSendChat).setVisibility(View.GONE);

            return;
        }

        user = createdTrip.user;
        driverInfo = controller.getLoggedDriver();

        // Sending is only possible while the trip is still running
        if (createdTrip.trip.getTrip_status() != null
                && !createdTrip.trip.getTrip_status().equalsIgnoreCase("completed")
                && !createdTrip.trip.getTrip_status().equalsIgnoreCase("cancel")
                && !createdTrip.trip.getTrip_status().equalsIgnoreCase("expired")) {

            findViewById(R.id.layoutSendChat).setVisibility(View.VISIBLE);
        } else {
            // Reached for a null status too, and for values such as "COMPLETED" or "Cancel", since
            // the compares ignore case.
            findViewById(R.id.layoutSendChat).setVisibility(View.GONE);
        }

        // Without the driver's fire id the method stops here: no send handler and no listener are
        // set, though the send bar may already be visible.
        if (driverInfo.getFire_id() != null) {
            user_fire_id = driverInfo.getFire_id();
        } else {
            return;
        }

        // Messages live as pushed children under Chats/<chat reference id>, the same node for both
        // sides of the trip.
        mChatDatabase = mDatabase.child("Chats").child(controller.getTripIdForChatReference(createdTrip));
        sendButton.setOnClickListener(view -> {
            String messageText = messageArea.getText().toString();

            // Empty text is ignored, but the field is cleared either way; whitespace-only text is
            // still sent since only the empty string is checked.
            if (!messageText.equals("")) {
                // isUser and is_user carry the same flag under two key spellings, both false
                // because the driver is sending. to holds the rider's fire id and from the
                // driver's, which the listener compares to tell own messages apart.
                Map<String, Object> chatObject = new HashMap<>();
                chatObject.put("text", messageText);
                chatObject.put("id", driverInfo.getDriverId());
                chatObject.put("isUser", false);
                chatObject.put("is_user", false);
                chatObject.put("is_read", false);
                chatObject.put("user_name", driverInfo.getD_name(false));
                chatObject.put("to", user.getFire_id());
                chatObject.put("from", user_fire_id);
                chatObject.put("timeStamp", Calendar.getInstance().getTimeInMillis());
                Log.e("send Data", chatObject + "");
                // push() makes a new unique key, so each message is its own child and also fires
                // onChildAdded on this screen's listener, which is how the sent message appears in
                // the list.
                mChatDatabase.push().setValue(chatObject);
                // Two requests go out: one for the trip's user, and one for the trip's receiver
                // when there is one.
                sendNotification(messageText);
                sendNotificationToReceiver(messageText);
            }
            messageArea.setText("");
        });

        // onChildAdded fires once for each stored message when attached and then for each new one,
        // so history and live messages take the same path.
        mChatDatabase.addChildEventListener(mChatListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                Log.e("sChat", previousChildName + "");
                ChatModel data = snapshot.getValue(ChatModel.class);
                if (data != null) {
                    // Display time is derived from the millisecond timeStamp.
                    data.setTime(Utils.timeFormat(new Date(data.getTimeStamp())));
                    data.setUserID(data.getText());

                    // 0 = own message, 1 = message from the other side
                    if (data.getFrom().equals(user_fire_id)) {
                        data.setViewType(0);
                    } else {
                        data.setViewType(1);
                    }
                    // The adapter and layout manager are rebuilt over the same chatList on every
                    // message; scrolling to count minus one shows the newest, e.g. position 4
                    // after the fifth message.
                    chatList.add(data);
                    chatListAdapter = new ChatListAdapter(ChatActivity.this, chatList);
                    recyclerView = findViewById(R.id.messages_view);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(chatListAdapter);

                    recyclerView.scrollToPosition(chatListAdapter.getItemCount() - 1);

                    // Only the other side's unread messages are marked, and only while resumed;
                    // those arriving while paused are left unread here.
                    if (!data.getFrom().equals(user_fire_id)) {
                        if (isOnResume) {
                            if (!data.isIs_read()) {
                                snapshot.getRef().child("is_read").setValue(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        controller.createReferenceForTripChat(createdTrip);
        controller.updateUserDetailsRealTimeDB();
    }

    /**
     * Reuses one dialog until hideProgress, which dismisses and drops it so the next call builds a
     * fresh one.
     */
    public void showProgress() {
        try {
            if (dialog == null) {
                dialog = new CustomProgressDialog(this);
            }
            dialog.showDialog();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Fetches the trip by id with the driver's api key. The "response" array is parsed into
     * TripModel entries and only the first is used; a JSON error just leaves the list empty. With
     * no trip the screen goes back, and on a failed request the dialog is hidden and nothing else
     * happens.
     */
    private void getTripByID() {
        if (isGettingTrip || controller.getLoggedDriver() == null) {
            return;
        }
        isGettingTrip = true;
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("api_key", controller.getLoggedDriver().getApiKey());
        params.put("trip_id", trip_id);
        WebService.executeRequest(ChatActivity.this, params, "https://apps.ridehail.example/webservices/1.1.4/index.php/tripapi/gettrips?", true, (response, success, error) -> {
            hideProgress();
            if (success) {
                ArrayList<TripModel> tripInfoHolder = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(response.toString());
                    JSONArray jsonArray = object.getJSONArray("response");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        tripInfoHolder.add(TripModel.parseJson(jsonArray.getJSONObject(i).toString()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (tripInfoHolder.size() > 0) {
                    createdTrip = tripInfoHolder.get(0);
                }
                if (createdTrip == null) {
                    onBackPressed();
                } else {
                    setupChatDetails();
                }
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnResume = false;
    }

    /**
     * Posts a chat push for the trip's user, putting the token under android or ios by device
     * type. If reading the device type throws, the exception is logged and the request goes out
     * without a token. delivery_id is added when is_delivery equals "1".
     */
    private void sendNotification(String message) {
        if (createdTrip != null && user != null) {
            Map<String, String> notification = new HashMap<>();
            notification.put("message", message);
            notification.put("trip_id", createdTrip.trip.getTrip_id());
            notification.put("trip_status", "chat");
            if (createdTrip.trip.getIs_delivery().equalsIgnoreCase("1")) {
                notification.put("delivery_id", createdTrip.trip.getTrip_id());
            }
            try {
                if (user.getU_device_type().equalsIgnoreCase("Android")) {
                    notification.put("android", user.getU_device_token());
                } else {
                    notification.put("ios", user.getU_device_token());
                }
            } catch (Exception e) {
                Log.e(TAG, "sendNotification: " + e.getMessage(), e);
            }

            WebService.executeRequest(ChatActivity.this, notification, "https://apps.ridehail.example/webservices/push2/RiderAndroidIosPushNotification.php", true, (response, success, error) -> {
            });
        }
    }

    /**
     * Same payload as sendNotification, aimed at the trip's receiver; it is skipped when there is
     * no receiver, and a null device type sends no token instead of throwing.
     */
    private void sendNotificationToReceiver(String message) {
        if (createdTrip == null || createdTrip.trip == null || createdTrip.trip.getReceiver() == null) {
            return;
        }

        Map<String, String> notification = new HashMap<>();
        notification.put("message", message);
        notification.put("trip_id", createdTrip.trip.getTrip_id());
        notification.put("trip_status", "chat");

        if (createdTrip.trip.getIs_delivery().equalsIgnoreCase("1")) {
            notification.put("delivery_id", createdTrip.trip.getTrip_id());
        }
        try {
            if (createdTrip.trip.getReceiver().getU_device_type() != null) {
                if (createdTrip.trip.getReceiver().getU_device_type().equalsIgnoreCase("Android")) {
                    notification.put("android", createdTrip.trip.getReceiver().getU_device_token());
                } else {
                    notification.put("ios", createdTrip.trip.getReceiver().getU_device_token());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "sendNotification: " + e.getMessage(), e);
        }

        WebService.executeRequest(ChatActivity.this, notification, "https://apps.ridehail.example/webservices/push2/RiderAndroidIosPushNotification.php", true, (response, success, error) -> {
        });
    }

    /**
     * Detaching the listener stops database callbacks into this finished activity.
     */
    @Override
    public void onDestroy() {
        if (mChatDatabase != null && mChatListener != null) {
            mChatDatabase.removeEventListener(mChatListener);
            mChatListener = null;
        }
        super.onDestroy();
    }

    /**
     * When this screen is the task's root, plain back would leave the app, so the main screen is
     * started and this one finished.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard(this);
        if (isTaskRoot()) {
            startActivity(new Intent(ChatActivity.this, SlideMainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
