/*
 * Maps StackScreen constants to case numbers by ordinal, with HOME as 1, SETTINGS as 2 and PREMIUM
 * as 3. The array length follows StackScreen.values().
 */
package com.melnovio.booster.ui.stack;

import com.melnovio.booster.ui.features.stack.models.StackScreen;

// Ordinal-to-case lookup table for switch statements over StackScreen.
public final class StackScreenOrderSwitchMap {

    public static final int[] stackScreenOrdinals = new int[StackScreen.values().length];

    static {
        stackScreenOrdinals[StackScreen.HOME.ordinal()] = 1;
        stackScreenOrdinals[StackScreen.SETTINGS.ordinal()] = 2;
        stackScreenOrdinals[StackScreen.PREMIUM.ordinal()] = 3;
    }
}
