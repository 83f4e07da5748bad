package com.melnovio.booster.ui;

/**
 * Maps the ConfigSource enum to int indices.
 */
public final class NavigationTargetOrdinalMap {
    /**
     * Indices start at 1, so an entry left at 0 marks a target with no mapping.
     */
    public static final int[] $SwitchMap$com$speed$booster$ui$NavigationTarget = new int[ConfigSource.values().length];

    static {
        $SwitchMap$com$speed$booster$ui$NavigationTarget[ConfigSource.REMOTE.ordinal()] = 1;
        $SwitchMap$com$speed$booster$ui$NavigationTarget[ConfigSource.MAIN.ordinal()] = 2;
    }
}
