// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served; the real one
// needs Google's sign-in service). Plain sign-in stand-in written from the app's callers and the
// Controller's sign-in job: getInstance, getCurrentUser (Kotlin: currentUser),
// signInWithEmailAndPassword, createUserWithEmailAndPassword, signOut.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps e-mail/password accounts in memory for the life of the process. An account must be
 * created before it can sign in, and only with the password it was created with. Creating an
 * account signs it in. Tasks complete on the main thread; a failure is a FirebaseException whose
 * message starts with an error code (ERROR_INVALID_EMAIL, ERROR_WEAK_PASSWORD,
 * ERROR_EMAIL_ALREADY_IN_USE, ERROR_USER_NOT_FOUND, ERROR_WRONG_PASSWORD).
 */
public final class FirebaseAuth {

    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseAuth instance;

    private final Map<String, Account> accounts = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Throws IllegalArgumentException for an empty e-mail or password, as no request is made. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        requireText(email, password);
        return complete(() -> {
            if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
                throw new FirebaseException("ERROR_INVALID_EMAIL: The email address is badly formatted.");
            }
            if (password.length() < 6) {
                throw new FirebaseException("ERROR_WEAK_PASSWORD: The password must be 6 characters long or more.");
            }
            String key = key(email);
            if (accounts.containsKey(key)) {
                throw new FirebaseException("ERROR_EMAIL_ALREADY_IN_USE: The email address is already in use by another account.");
            }
            Account account = new Account(new FirebaseUser(newUid(), email.trim()), password);
            accounts.put(key, account);
            return account.user;
        });
    }

    /** Throws IllegalArgumentException for an empty e-mail or password, as no request is made. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        requireText(email, password);
        return complete(() -> {
            // There is no format check on sign-in, so a malformed e-mail gets ERROR_USER_NOT_FOUND
            // here, where Firebase answers ERROR_INVALID_EMAIL.
            Account account = accounts.get(key(email));
            if (account == null) {
                throw new FirebaseException("ERROR_USER_NOT_FOUND: There is no user record corresponding to this identifier.");
            }
            if (!account.password.equals(password)) {
                throw new FirebaseException("ERROR_WRONG_PASSWORD: The password is invalid.");
            }
            return account.user;
        });
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private interface Attempt {
        FirebaseUser run() throws FirebaseException;
    }

    /** Runs the attempt in a main-thread message; a user it returns becomes the current user. */
    private Task<AuthResult> complete(Attempt attempt) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            FirebaseUser user;
            try {
                synchronized (this) {
                    user = attempt.run();
                    currentUser = user;
                }
            } catch (FirebaseException e) {
                // Firebase fails with FirebaseAuthException subclasses that carry the code in
                // getErrorCode(); here the code is only in the message.
                source.setException(e);
                return;
            }
            source.setResult(new AuthResult(user));
        });
        return source.getTask();
    }

    private static void requireText(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }
}
