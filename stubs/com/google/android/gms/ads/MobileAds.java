// Stand-in for AdMob's MobileAds (play-services-ads; the 20.x native-ad API the app uses is not
// served): SDK start, recorded and otherwise doing nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    /** For tests: whether initialize ran. */
    public static boolean isInitialized() {
        return initialized;
    }
}
