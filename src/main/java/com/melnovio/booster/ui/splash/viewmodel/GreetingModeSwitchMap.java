/*
 * Maps the five listed GreetingMode constants to case numbers 1 to 5 by ordinal. For example,
 * NO_GREETING reads 3, and an unlisted mode would read 0, matching no case.
 */
package com.melnovio.booster.ui.splash.viewmodel;

import com.melnovio.booster.domain.models.GreetingMode;

// Ordinal-to-case lookup table for switch statements over GreetingMode.
public final class GreetingModeSwitchMap {

    public static final int[] greetingModeOrdinals = new int[GreetingMode.values().length];

    static {
        greetingModeOrdinals[GreetingMode.OLD.ordinal()] = 1;
        greetingModeOrdinals[GreetingMode.OLD_NO_ADS.ordinal()] = 2;
        greetingModeOrdinals[GreetingMode.NO_GREETING.ordinal()] = 3;
        greetingModeOrdinals[GreetingMode.NO_GREETING_ADS.ordinal()] = 4;
        greetingModeOrdinals[GreetingMode.NO_GREETING_NO_ADS.ordinal()] = 5;
    }
}
