/*
 * Builds a static table giving three Feature constants fixed int codes.
 */
package com.melnovio.booster.domain.models.feature;

/**
 * Maps the Feature enum to int indices.
 */
public final class FeatureTypeOrdinalMap {
    /**
     * Indexed by ordinal; unassigned constants keep Java's default 0.
     */
    public static final int[] ORDINAL_INDEX = new int[Feature.values().length];

    static {
        ORDINAL_INDEX[Feature.RATING.ordinal()] = 1;
        ORDINAL_INDEX[Feature.SPAM_BLOCKER.ordinal()] = 2;
        ORDINAL_INDEX[Feature.PREMIUM.ordinal()] = 3;
    }
}
