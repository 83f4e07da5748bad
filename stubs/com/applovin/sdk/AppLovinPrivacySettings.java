// Stand-in for AppLovin MAX's AppLovinPrivacySettings (not served): keeps the consent flag given.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static volatile boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static boolean hasUserConsent(Context context) {
        return hasUserConsent;
    }
}
