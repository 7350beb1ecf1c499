// Part of the in-memory replacement for Firebase Realtime Database: the listener of a read.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
