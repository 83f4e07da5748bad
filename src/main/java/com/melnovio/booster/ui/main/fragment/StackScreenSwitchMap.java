/*
 * Maps StackScreen constants to case numbers by ordinal, with SETTINGS as 1 and HOME as 2. This is
 * the reverse of the HOME-first order in StackScreenOrderSwitchMap.
 */
package com.melnovio.booster.ui.main.fragment;

import com.melnovio.booster.ui.features.stack.models.StackScreen;

// Ordinal-to-case lookup table for switch statements over StackScreen.
public final class StackScreenSwitchMap {

    public static final int[] stackScreenOrdinals = new int[StackScreen.values().length];

    static {
        stackScreenOrdinals[StackScreen.SETTINGS.ordinal()] = 1;
        stackScreenOrdinals[StackScreen.HOME.ordinal()] = 2;
        stackScreenOrdinals[StackScreen.PREMIUM.ordinal()] = 3;
    }
}
