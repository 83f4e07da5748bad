/*
 * Parcelable wrapper for a file path that counts as a FileSystemItem; only the path crosses the
 * parcel.
 */
package com.melnovio.booster.domain.models

import android.os.Parcel
import android.os.Parcelable

data class FileElement(val path: String) : Parcelable, FileSystemItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
    }

    companion object CREATOR : Parcelable.Creator<FileElement> {
        /**
         * Reads back the single string written by writeToParcel; a null here throws.
         */
        override fun createFromParcel(parcel: Parcel): FileElement =
            FileElement(parcel.readString()!!)

        override fun newArray(size: Int): Array<FileElement?> =
            arrayOfNulls(size)
    }
}
