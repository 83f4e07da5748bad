/*
 * Enum of the stack screens, each tied to a menu item id, that crosses a Parcel by writing only
 * its constant name and is rebuilt by looking that name up again.
 */
package com.melnovio.booster.ui.features.stack.models

import android.os.Parcel
import android.os.Parcelable
import com.melnovio.booster.ui.ViewIds

/**
 * Each entry's menuItemId holds a ViewIds value.
 */
enum class StackScreen(val menuItemId: Int) : Parcelable {
    HOME(ViewIds.btnHome),
    SETTINGS(ViewIds.btnSettings),
    PREMIUM(ViewIds.btnPremium),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = StackScreenCreator()
    }

    class StackScreenCreator : Parcelable.Creator<StackScreen?> {
        /**
         * Reads back the name written by writeToParcel; the !! throws on a null string and valueOf
         * throws if no constant has that name.
         */
        override fun createFromParcel(source: Parcel) =
            StackScreen.valueOf(source.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<StackScreen>(size)
    }
}
