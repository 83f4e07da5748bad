/*
 * Maps StatusBarStyle constants to case numbers by ordinal: TRANSPARENT gives 1 and DEFAULT gives
 * 2, while an unlisted constant would read 0.
 */
package com.melnovio.booster.ui.features.main.view;

import com.melnovio.booster.ui.features.main.controllers.StatusBarStyle;

// Ordinal-to-case lookup table for switch statements over StatusBarStyle.
public final class StatusBarStyleSwitchMap {

    public static final int[] statusBarStyleOrdinals = new int[StatusBarStyle.values().length];

    static {
        statusBarStyleOrdinals[StatusBarStyle.TRANSPARENT.ordinal()] = 1;
        statusBarStyleOrdinals[StatusBarStyle.DEFAULT.ordinal()] = 2;
    }
}
