/*
 * Maps the five listed OptimizationType constants to case numbers 1 to 5 by ordinal, filled once
 * when the class initializes.
 */
package com.melnovio.booster.ui.appitems;

import com.melnovio.booster.domain.models.optimization.OptimizationType;

// Ordinal-to-case lookup table for switch statements over OptimizationType.
public final class ToolSwitchMap {

    /**
     * A constant not listed below keeps the 0 that a new int array starts with, so it matches no
     * case numbered from 1.
     */
    public static final int[] optimizationTypeOrdinals = new int[OptimizationType.values().length];

    static {
        optimizationTypeOrdinals[OptimizationType.OPTIMIZATION.ordinal()] = 1;
        optimizationTypeOrdinals[OptimizationType.CLEAN.ordinal()] = 2;
        optimizationTypeOrdinals[OptimizationType.BOOST.ordinal()] = 3;
        optimizationTypeOrdinals[OptimizationType.COOLER.ordinal()] = 4;
        optimizationTypeOrdinals[OptimizationType.BATTERY.ordinal()] = 5;
    }
}
