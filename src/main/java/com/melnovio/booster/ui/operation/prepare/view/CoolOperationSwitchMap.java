/*
 * Keeps two separate tables over OperationUi in which only COOL is set, to 1. Every other
 * OperationUi ordinal reads 0 from the zero-filled arrays.
 */
package com.melnovio.booster.ui.operation.prepare.view;

import com.melnovio.booster.ui.features.operation.model.OperationUi;

// Ordinal-to-case lookup tables for switch statements over OperationUi.
public final class CoolOperationSwitchMap {

    public static final int[] operationUiOrdinals = new int[OperationUi.values().length];
    public static final int[] secondOperationUiOrdinals;

    static {
        operationUiOrdinals[OperationUi.COOL.ordinal()] = 1;
    }

    static {
        secondOperationUiOrdinals = new int[OperationUi.values().length];
        secondOperationUiOrdinals[OperationUi.COOL.ordinal()] = 1;
    }
}
