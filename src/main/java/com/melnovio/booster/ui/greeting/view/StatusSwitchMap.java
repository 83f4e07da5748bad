/*
 * Maps SplashStatus constants STATUS_1 to STATUS_5 to case numbers 1 to 5 by ordinal. For example,
 * statusOrdinals[STATUS_3.ordinal()] reads 3.
 */
package com.melnovio.booster.ui.greeting.view;

import com.melnovio.booster.ui.splash.viewmodel.SplashStatus;

// Ordinal-to-case lookup table for switch statements over SplashStatus.
public final class StatusSwitchMap {

    public static final int[] statusOrdinals = new int[SplashStatus.values().length];

    static {
        statusOrdinals[SplashStatus.STATUS_1.ordinal()] = 1;
        statusOrdinals[SplashStatus.STATUS_2.ordinal()] = 2;
        statusOrdinals[SplashStatus.STATUS_3.ordinal()] = 3;
        statusOrdinals[SplashStatus.STATUS_4.ordinal()] = 4;
        statusOrdinals[SplashStatus.STATUS_5.ordinal()] = 5;
    }
}
