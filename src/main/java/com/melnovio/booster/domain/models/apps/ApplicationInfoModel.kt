/*
 * Describes one installed app by id, name and package, with its app, cache and data sizes, and
 * lets it be sent in a Parcel. writeToParcel and CREATOR.createFromParcel agree only by position:
 * id, name, packageApp, then appSize, cacheSize and dataSize. A new field has to go into both, in
 * the same order, and into equals, hashCode and toString, since all five are written out by hand.
 */
package com.melnovio.booster.domain.models.apps

import android.os.Parcel
import android.os.Parcelable
import com.melnovio.booster.domain.models.FileSystemItem

class ApplicationInfoModel(
    val id: Long,
    val name: String,
    val packageApp: String,
    val appSize: Long,
    val cacheSize: Long,
    val dataSize: Long
) : Parcelable, FileSystemItem {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(packageApp)
        parcel.writeLong(appSize)
        parcel.writeLong(cacheSize)
        parcel.writeLong(dataSize)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationInfoModel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (packageApp != other.packageApp) return false
        if (appSize != other.appSize) return false
        if (cacheSize != other.cacheSize) return false
        if (dataSize != other.dataSize) return false
        return true
    }

    /**
     * Folds all six fields in equals' order with the factor 31, so two models that equals accepts
     * always get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + packageApp.hashCode()
        result = 31 * result + appSize.hashCode()
        result = 31 * result + cacheSize.hashCode()
        result = 31 * result + dataSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicationInfoModel(id=$id, name=$name, packageApp=$packageApp, appSize=$appSize, cacheSize=$cacheSize, dataSize=$dataSize)"
    }


    companion object CREATOR : Parcelable.Creator<ApplicationInfoModel> {
        /**
         * Each readString()!! throws on a null string; parcels made by writeToParcel hold none,
         * because name and packageApp are non-null.
         */
        override fun createFromParcel(parcel: Parcel): ApplicationInfoModel {
            return ApplicationInfoModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ApplicationInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
