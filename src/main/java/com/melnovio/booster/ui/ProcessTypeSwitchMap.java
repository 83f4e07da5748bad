package com.melnovio.booster.ui;

/**
 * Maps the ProcessType enum to int indices.
 */
public final class ProcessTypeSwitchMap {
    /**
     * Indices start at 1, so an entry left at 0 marks a target with no mapping.
     */
    public static final int[] processTypeOrdinals = new int[ProcessType.values().length];

    static {
        processTypeOrdinals[ProcessType.REMOTE.ordinal()] = 1;
        processTypeOrdinals[ProcessType.MAIN.ordinal()] = 2;
    }
}
