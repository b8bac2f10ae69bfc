// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, not served). Plain sign-in
// stand-in: the result of a sign-in or sign-up Task.
package com.google.firebase.auth;

public final class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
