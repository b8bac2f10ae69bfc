// Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient
// (play-services-auth-api-phone), which needs the Play services app. Plain stand-in written from
// the app's caller (OtpFragment): startSmsUserConsent(sender).addOnSuccessListener/addOnFailureListener.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Starts a five-minute wait for a one-time-code SMS. No SMS can reach this stand-in, so the wait
 * ends with the SMS_RETRIEVED_ACTION broadcast carrying a TIMEOUT status, sent to this app only
 * under SEND_PERMISSION; a new start restarts the wait. A test delivers a message itself by
 * sending that broadcast with a SUCCESS status and a consent Intent.
 */
public class SmsRetrieverClient {

    private static final long WAIT_MILLIS = 5 * 60 * 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Object WAIT_TOKEN = new Object();

    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** senderPhoneNumber: only messages from this number, or null for any sender. */
    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        // senderPhoneNumber is ignored here, while the real client waits only for messages from
        // that sender.
        MAIN.removeCallbacksAndMessages(WAIT_TOKEN);
        MAIN.postAtTime(() -> context.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                        .setPackage(context.getPackageName())
                        .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.TIMEOUT)), SmsRetriever.SEND_PERMISSION),
                WAIT_TOKEN, SystemClock.uptimeMillis() + WAIT_MILLIS);
        return Tasks.forResult(null);
    }
}
