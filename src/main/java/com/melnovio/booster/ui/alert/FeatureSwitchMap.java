/*
 * Maps Feature constants to case numbers 1 to 3 by ordinal, and the array is sized from
 * Feature.values() so every ordinal is a valid index.
 */
package com.melnovio.booster.ui.alert;

import com.melnovio.booster.domain.models.feature.Feature;

// Ordinal-to-case lookup table for switch statements over Feature.
public final class FeatureSwitchMap {

    public static final int[] featureOrdinals = new int[Feature.values().length];

    static {
        featureOrdinals[Feature.RATING.ordinal()] = 1;
        featureOrdinals[Feature.SPAM_BLOCKER.ordinal()] = 2;
        featureOrdinals[Feature.PREMIUM.ordinal()] = 3;
    }
}
