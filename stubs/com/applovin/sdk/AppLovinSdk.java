// Stand-in for AppLovin MAX's AppLovinSdk (com.applovin:applovin-sdk, not served): SDK start and
// the mediation provider, recorded and otherwise doing nothing.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private static boolean initialized;
    private String mediationProvider;

    private AppLovinSdk() {
    }

    public static synchronized void initializeSdk(Context context) {
        initialized = true;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /** For tests: whether initializeSdk ran. */
    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
