// Stand-in for AppLovin MAX's banner view MaxAdView (not served): loadAd loads at once and shows a
// plain placeholder (a solid block with the word "Ad"), so the app's banner code runs.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * This load finishes at once, with no network, and calls onAdLoaded then onAdDisplayed on the
     * caller's thread, unlike AppLovin MAX, which reports the result later.
     */
    public void loadAd() {
        if (destroyed) return;
        removeAllViews();
        TextView block = new TextView(getContext());
        block.setText("Ad");
        block.setGravity(Gravity.CENTER);
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(Color.GRAY);
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        addView(block, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        MaxAd ad = new MaxAd() {
        };
        if (listener != null) {
            listener.onAdLoaded(ad);
            listener.onAdDisplayed(ad);
        }
    }

    /**
     * The flag is only stored here: this stub never reloads the banner by itself, unlike MAX,
     * which refreshes banners on a timer while auto-refresh is on.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
