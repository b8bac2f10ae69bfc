// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served). The
// listeners name it in onCancelled; the in-memory stand-in never cancels a listener (it has no
// security rules or connection to lose), so none is ever made.
package com.google.firebase.database;

public final class DatabaseError {

    private DatabaseError() {
    }
}
