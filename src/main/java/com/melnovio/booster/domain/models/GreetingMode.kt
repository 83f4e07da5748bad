/*
 * Greeting modes that travel through parcels by constant name.
 */
package com.melnovio.booster.domain.models

import android.os.Parcel
import android.os.Parcelable

enum class GreetingMode : Parcelable {
    OLD, OLD_NO_ADS,
    NO_GREETING, NO_GREETING_ADS, NO_GREETING_NO_ADS;
    override fun describeContents(): Int = 0
    /**
     * Restored with valueOf, so renaming a constant breaks values already parcelled, and an
     * unknown name throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GreetingMode> {

        /**
         * Builds a new list holding the two OLD modes on every access.
         */
        val defaultModes: List<GreetingMode>
            get() = listOf(OLD, OLD_NO_ADS)

        override fun createFromParcel(parcel: Parcel): GreetingMode =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<GreetingMode?> =
            arrayOfNulls(size)
    }
}
