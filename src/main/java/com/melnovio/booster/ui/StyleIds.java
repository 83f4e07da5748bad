package com.melnovio.booster.ui;

/**
 * Style ids under the names the code uses; each is aapt's value from {@link R.style}.
 */
public final class StyleIds {
    public static final int FullScreenDialog = R.style.FullScreenDialog;
}
