// Stand-in for Firebase Analytics' FirebaseAnalytics (not served): keeps the events and the user
// id it is given in memory, for tests to read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new Event(name, params));
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /** For tests: the events logged so far, in order. */
    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    /** For tests: the last user id set. */
    public synchronized String getUserId() {
        return userId;
    }

    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
