// Stand-in for com.google.firebase.database.ChildEventListener (firebase-database, not served).
// Written from the app's caller (chatModule/ChatActivity), which implements all five methods.
package com.google.firebase.database;

/** Hears the children of one database location being added, changed, removed or moved. */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
