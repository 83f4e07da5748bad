// Stand-in for AppLovin MAX's MaxInterstitialAd (not served): loadAd loads at once; showAd lays a
// plain placeholder (a solid block with the word "Ad") over the activity in front (the one given
// if none has resumed since), and a tap on it closes the ad (onAdHidden), so the app's show,
// cooldown and close code runs.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import java.lang.ref.WeakReference;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private boolean ready;
    private WeakReference<Activity> resumed = new WeakReference<>(null);

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumedActivity) {
                resumed = new WeakReference<>(resumedActivity);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike MAX, which fetches the ad over the network and calls back later, this marks the ad
     * ready and calls onAdLoaded before returning, so isReady is true at once.
     */
    public void loadAd() {
        ready = true;
        if (listener != null) listener.onAdLoaded(new MaxAd() {
        });
    }

    public void showAd() {
        MaxAd ad = new MaxAd() {
        };
        // MAX shows an interstitial in its own full-screen activity and closes it through its own
        // controls, while this stub lays a view over the front activity's window and hides the ad
        // on any tap.
        Activity front = resumed.get() != null ? resumed.get() : activity;
        if (!ready || front.isFinishing() || front.isDestroyed()) {
            if (listener != null) listener.onAdDisplayFailed(ad, -1);
            return;
        }
        ready = false;
        ViewGroup window = (ViewGroup) front.getWindow().getDecorView();
        TextView block = new TextView(front);
        block.setText("Ad");
        block.setGravity(Gravity.CENTER);
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(Color.DKGRAY);
        block.setClickable(true);
        block.setOnClickListener(view -> {
            window.removeView(block);
            if (listener != null) listener.onAdHidden(ad);
        });
        window.addView(block, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdDisplayed(ad);
    }
}
