/*
 * Listens for the SMS Retriever broadcast, reads the Status parcel from its extras and passes the
 * outcome to the listener held in smsBroadcastReceiverListener. On SUCCESS the listener gets the
 * consent Intent taken from EXTRA_CONSENT_INTENT, on TIMEOUT it gets onFailure, and any other
 * status code is ignored. The listener must be assigned before a SUCCESS or TIMEOUT broadcast
 * arrives, because both branches dereference it with !!.
 */
package com.driver.tripmastercameroon.grepixutils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        // The action is compared ignoring case, so a broadcast with any other action does nothing.
        if (intent.action.equals("com.google.android.gms.auth.api.phone.SMS_RETRIEVED", true)) {
            intent.extras?.let {
                if (it.containsKey(SmsRetriever.EXTRA_STATUS) &&
                    it[SmsRetriever.EXTRA_STATUS] is Status
                ) {

                    // On API 33 and later the typed getParcelable is used; older versions use the
                    // untyped call, and the safe cast gives null when the value is not a Status.
                    val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getParcelable(
                            SmsRetriever.EXTRA_STATUS,
                            Status::class.java
                        )
                    else it.getParcelable(SmsRetriever.EXTRA_STATUS) as? Status

                    status?.let { s ->
                        when (s.statusCode) {
                            CommonStatusCodes.SUCCESS -> {
                                val messageIntent =
                                    it.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                                smsBroadcastReceiverListener!!.onSuccess(messageIntent)
                            }
                            CommonStatusCodes.TIMEOUT -> {
                                smsBroadcastReceiverListener!!.onFailure()
                            }
                        }
                    }
                }
            }
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }
}
