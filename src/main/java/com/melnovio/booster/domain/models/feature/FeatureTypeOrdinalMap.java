package com.melnovio.booster.domain.models.feature;

/**
 * Maps the Feature enum to int indices.
 */
public final class FeatureTypeOrdinalMap {
    /**
     * Sized by the enum's constant count; constants not assigned below keep 0, which means no
     * mapped index.
     */
    public static final int[] $SwitchMap$com$speed$booster$domain$models$feature$FeatureType = new int[Feature.values().length];

    static {
        $SwitchMap$com$speed$booster$domain$models$feature$FeatureType[Feature.RATING.ordinal()] = 1;
        $SwitchMap$com$speed$booster$domain$models$feature$FeatureType[Feature.SPAM_BLOCKER.ordinal()] = 2;
        $SwitchMap$com$speed$booster$domain$models$feature$FeatureType[Feature.PREMIUM.ordinal()] = 3;
    }
}
