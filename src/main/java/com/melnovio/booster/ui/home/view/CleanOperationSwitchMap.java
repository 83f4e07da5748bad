package com.melnovio.booster.ui.home.view;

import com.melnovio.booster.ui.features.operation.model.OperationUi;

// Ordinal-to-case lookup table for switch statements over OperationUi.
public final class CleanOperationSwitchMap {

    public static final int[] operationUiOrdinals = new int[OperationUi.values().length];

    static {
        // Only CLEAN gets a case. Every other OperationUi reads 0, which is the default.
        operationUiOrdinals[OperationUi.CLEAN.ordinal()] = 1;
    }
}
