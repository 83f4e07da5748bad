/*
 * Builds three ordinal-indexed tables when the class initializes, two over Phase and one over
 * ExitAction, filled in the order of the static blocks.
 */
package com.melnovio.booster.ui.operation.master.viewmodel;

import com.melnovio.booster.domain.models.optimization.ExitAction;
import com.melnovio.booster.domain.models.optimization.Phase;

// Ordinal-to-case lookup tables for switch statements over Phase and ExitAction.
public final class ScanStepSwitchMap {

    public static final int[] phaseOrdinals = new int[Phase.values().length];
    public static final int[] exitActionOrdinals;
    /**
     * Holds the same Phase mapping as phaseOrdinals, ANALYSE 1 through DONE 5, but in a separate
     * array, so writing to one leaves the other unchanged.
     */
    public static final int[] secondPhaseOrdinals;

    static {
        phaseOrdinals[Phase.ANALYSE.ordinal()] = 1;
        phaseOrdinals[Phase.SAFE.ordinal()] = 2;
        phaseOrdinals[Phase.PREPARE.ordinal()] = 3;
        phaseOrdinals[Phase.FIX.ordinal()] = 4;
        phaseOrdinals[Phase.DONE.ordinal()] = 5;
    }

    static {
        // Sized from ExitAction.values() rather than Phase, so every ExitAction ordinal is in
        // range. CLOSE reads 1 and FINISH reads 2.
        exitActionOrdinals = new int[ExitAction.values().length];
        exitActionOrdinals[ExitAction.CLOSE.ordinal()] = 1;
        exitActionOrdinals[ExitAction.FINISH.ordinal()] = 2;
    }

    static {
        secondPhaseOrdinals = new int[Phase.values().length];
        secondPhaseOrdinals[Phase.ANALYSE.ordinal()] = 1;
        secondPhaseOrdinals[Phase.SAFE.ordinal()] = 2;
        secondPhaseOrdinals[Phase.PREPARE.ordinal()] = 3;
        secondPhaseOrdinals[Phase.FIX.ordinal()] = 4;
        secondPhaseOrdinals[Phase.DONE.ordinal()] = 5;
    }
}
