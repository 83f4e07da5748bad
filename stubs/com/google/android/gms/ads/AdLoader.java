// Stand-in for AdMob's AdLoader (play-services-ads 20.x, whose native-ad API is not served):
// loadAd loads at once, handing a placeholder NativeAd (headline "Ad") to the listeners.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    /**
     * Always false here, since loadAd finishes before it returns; the real AdLoader reports true
     * while a request is in flight.
     */
    public boolean isLoading() {
        return false;
    }

    public void loadAd(AdRequest request) {
        if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(new NativeAd("Ad"));
        if (adListener != null) adListener.onAdLoaded();
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, while the real builder applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeAdListener, adListener);
        }
    }
}
