// Stand-in for com.facebook.login.widget.LoginButton (facebook-login). The real button needs the
// Facebook SDK set up with an app id, a sign-in service that cannot be had here. Plain sign-in
// stand-in written from the app's callers: fragment_main_auth inflates it as btnFbLogin
// (FragmentMainAuthBinding); the app calls no member of its own.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button that says what it is for; pressing it signs nobody in. */
public class LoginButton extends Button {

    public LoginButton(Context context) {
        this(context, null);
    }

    /**
     * Unlike the Facebook SDK's button, pressing this one starts no login.
     */
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText() == null || getText().length() == 0) {
            setText("Log in with Facebook");
        }
    }
}
