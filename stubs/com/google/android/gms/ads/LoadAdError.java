// Stand-in for AdMob's LoadAdError (play-services-ads 20.x, not served): the code the app logs.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
