// Stands in for AdMob's com.google.android.gms.ads.nativead.NativeAdView (play-services-ads 20.x,
// not served here): a plain FrameLayout that keeps the asset views it is given (Kotlin's
// property syntax, used by AdmobNativeUtils, needs the getters).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View iconView;
    private View callToActionView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }
}
