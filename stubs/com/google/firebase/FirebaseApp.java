// Stand-in for Firebase's FirebaseApp (Firebase is not served here): it accepts the app, and the
// in-memory FirebaseDatabase beside it needs nothing more.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
