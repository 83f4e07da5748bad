/*
 * Holds one posted notification (key, title, body, post time and its source app) and parcels it by
 * hand. Fields are written and read back in one fixed order, so both methods must change together.
 * equals and hashCode come from the data class.
 */
package com.melnovio.booster.domain.models.apps

import android.os.Parcel
import android.os.Parcelable

data class ApplicationNotificationModel(
    val id: Long,
    val key: String,
    val title: String,
    val body: String,
    val timePosted: Long,
    val packageApp: String,
    val appName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeLong(timePosted)
        parcel.writeString(packageApp)
        parcel.writeString(appName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApplicationNotificationModel> {
        /**
         * A string written as null would make its !! throw; writeToParcel only writes non-null
         * properties.
         */
        override fun createFromParcel(parcel: Parcel): ApplicationNotificationModel =
            ApplicationNotificationModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ApplicationNotificationModel?> = arrayOfNulls(size)
    }
}
