// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database, not served).
// Plain stand-in: hears the whole value at one database location (addListenerForSingleValueEvent,
// for a test to read back what the app wrote).
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
