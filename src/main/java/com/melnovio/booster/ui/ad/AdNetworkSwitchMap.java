/*
 * Maps each NativeInfo.NativeType constant to a small case number through arrays indexed by
 * ordinal, so a switch can branch on the stored int. All three tables are filled once, in
 * declaration order, when the class initializes.
 */
package com.melnovio.booster.ui.ad;

import com.melnovio.booster.domain.models.NativeInfo;

// Ordinal-to-case lookup tables for switch statements over NativeInfo.NativeType.
public final class AdNetworkSwitchMap {

    public static final int[] nativeTypeOrdinals = new int[NativeInfo.NativeType.values().length];
    public static final int[] secondNativeTypeOrdinals;
    public static final int[] thirdNativeTypeOrdinals;

    static {
        nativeTypeOrdinals[NativeInfo.NativeType.ADMOB.ordinal()] = 1;
        nativeTypeOrdinals[NativeInfo.NativeType.MOPUB.ordinal()] = 2;
    }

    static {
        secondNativeTypeOrdinals = new int[NativeInfo.NativeType.values().length];
        // Here MOPUB reads 1 and ADMOB 2, the reverse of nativeTypeOrdinals, so a case number only
        // means something against the table it came from.
        secondNativeTypeOrdinals[NativeInfo.NativeType.MOPUB.ordinal()] = 1;
        secondNativeTypeOrdinals[NativeInfo.NativeType.ADMOB.ordinal()] = 2;
    }

    static {
        thirdNativeTypeOrdinals = new int[NativeInfo.NativeType.values().length];
        thirdNativeTypeOrdinals[NativeInfo.NativeType.MOPUB.ordinal()] = 1;
        thirdNativeTypeOrdinals[NativeInfo.NativeType.ADMOB.ordinal()] = 2;
    }
}
