// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served). Plain sign-in
// stand-in written from the app's callers: getUid (Kotlin: uid), getEmail.
package com.google.firebase.auth;

/** An account of the in-memory FirebaseAuth stand-in. */
public final class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
