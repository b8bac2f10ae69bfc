// Stand-in for com.google.android.gms.auth.api.phone.SmsRetriever (play-services-auth-api-phone),
// which needs the Play services app to read SMS. Plain stand-in written from the app's callers
// (newAuthModule/ui/OtpFragment, grepixutils/SmsBroadcastReceiver): getClient, EXTRA_STATUS,
// EXTRA_CONSENT_INTENT, EXTRA_SMS_MESSAGE; SMS_RETRIEVED_ACTION is the action the app listens for,
// SEND_PERMISSION the permission its sender holds.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    /** Held by the sender of SMS_RETRIEVED_ACTION; a receiver asks for it so that no other app reaches it. */
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";
    /** A com.google.android.gms.common.api.Status: SUCCESS or TIMEOUT. */
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    /** With SUCCESS: the Intent to start for the user's consent to read the message. */
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";
    /** In the consent activity's result: the text of the message. */
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }
}
