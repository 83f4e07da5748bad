/*
 * Holds two independent ordinal-indexed tables, one per enum, each filled in its own static block
 * when the class first initializes. A case number only means something for the enum whose table
 * produced it.
 */
package com.melnovio.booster.ui.notification.task.master.viewmodel;

import com.melnovio.booster.domain.models.notification.DialogAction;
import com.melnovio.booster.domain.models.notification.NavigationAction;

// Ordinal-to-case lookup tables for switch statements over NavigationAction and DialogAction.
public final class DialogActionSwitchMap {

    public static final int[] navigationActionOrdinals = new int[NavigationAction.values().length];
    public static final int[] dialogActionOrdinals;

    static {
        navigationActionOrdinals[NavigationAction.CLOSE.ordinal()] = 1;
        navigationActionOrdinals[NavigationAction.NAVIGATE_HOME.ordinal()] = 2;
    }

    static {
        // ABOUT, FIX and DONE read 1, 2 and 3, and an unlisted DialogAction reads 0.
        dialogActionOrdinals = new int[DialogAction.values().length];
        dialogActionOrdinals[DialogAction.ABOUT.ordinal()] = 1;
        dialogActionOrdinals[DialogAction.FIX.ordinal()] = 2;
        dialogActionOrdinals[DialogAction.DONE.ordinal()] = 3;
    }
}
