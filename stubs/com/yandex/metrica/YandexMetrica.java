// Stand-in for AppMetrica's YandexMetrica (com.yandex.metrica, not served): keeps what it is given
// (events, errors, the user profile and its id) in memory, for tests to read.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.profile.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    private static YandexMetricaConfig config;
    private static final List<Event> events = new ArrayList<>();
    private static final List<Throwable> errors = new ArrayList<>();
    private static final Map<String, String> profile = new LinkedHashMap<>();
    private static String userProfileId;

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static synchronized void reportEvent(String name, Map<String, Object> attributes) {
        events.add(new Event(name, attributes == null ? new HashMap<>() : new HashMap<>(attributes)));
    }

    public static synchronized void reportError(String message, Throwable error) {
        errors.add(error);
    }

    public static synchronized void reportUnhandledException(Throwable exception) {
        errors.add(exception);
    }

    public static synchronized void reportUserProfile(UserProfile userProfile) {
        profile.putAll(userProfile.attributes);
    }

    public static synchronized void setUserProfileID(String id) {
        userProfileId = id;
    }

    /** For tests: whether activate ran. */
    public static synchronized boolean isActivated() {
        return config != null;
    }

    /** For tests: the events reported so far, in order. */
    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    /** For tests: the errors and exceptions reported so far, in order. */
    public static synchronized List<Throwable> getErrors() {
        return new ArrayList<>(errors);
    }

    /** For tests: the user profile attributes reported so far. */
    public static synchronized Map<String, String> getProfile() {
        return new LinkedHashMap<>(profile);
    }

    /** For tests: the last user profile id set. */
    public static synchronized String getUserProfileID() {
        return userProfileId;
    }

    /** One reported event. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }
}
