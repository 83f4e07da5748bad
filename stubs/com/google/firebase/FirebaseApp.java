// Stand-in for Firebase's FirebaseApp (com.google.firebase, not served): start, recorded.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    /** For tests: whether initializeApp ran. */
    public static synchronized boolean isInitialized() {
        return instance != null;
    }
}
