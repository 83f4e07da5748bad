/*
 * Touch listener for the activity's views that tints the touched view cyan on press and gray on
 * release; on release it calls goBack on the activity's l when canGoBack allows, otherwise calls
 * access$2500 and finishes the activity.
 */
package com.inmobi.ads.rendering;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class InMobiAdActivity$4 implements View.OnTouchListener {
    final /* synthetic */ InMobiAdActivity activity;

    InMobiAdActivity$4(InMobiAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.setBackgroundColor(Color.GRAY);
            // Navigate back in the web view history, or close the activity when there is none
            if (this.activity.l.canGoBack()) {
                this.activity.l.goBack();
            } else {
                InMobiAdActivity.access$2500(this.activity);
                this.activity.finish();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(Color.CYAN);
        }
        // Returning true consumes every event, so the view's own onTouchEvent and click handling
        // are skipped.
        return true;
    }
}
