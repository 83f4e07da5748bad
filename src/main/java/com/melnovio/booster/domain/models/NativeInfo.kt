/*
 * Native ad placement, identified by network type and optional unit id, with value equality.
 */
package com.melnovio.booster.domain.models

class NativeInfo(val nativeType: NativeType, val unitId: String?) {

    enum class NativeType {
        ADMOB,
        MOPUB
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) true else {
            if (other is NativeInfo) {
                nativeType == other.nativeType &&
                        unitId == other.unitId
            } else false
        }

    /**
     * A null unitId hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = 31 * nativeType.hashCode() + unitId.hashCode()

    override fun toString(): String =
        "NativeInfo(nativeType=$nativeType, unitId=$unitId)"

    companion object {
        /**
         * Fixed ADMOB instance with a built-in unit id.
         */
        fun createDefault() =
            NativeInfo(NativeType.ADMOB, "ca-app-pub-0000000000000000/0000000000")
    }
}
