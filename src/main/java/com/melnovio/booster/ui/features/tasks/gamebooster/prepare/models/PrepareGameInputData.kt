/*
 * Carries a list of game application models across a Parcel. The writer puts the list length first
 * and then each model. The creator reads the length and then that many models in the same order,
 * so the two methods must stay in step.
 */
package com.melnovio.booster.ui.features.tasks.gamebooster.prepare.models

import android.os.Parcel
import android.os.Parcelable
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel

data class PrepareGameInputData(
    val games: List<ApplicationInfoModel>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(games.size)
        for (game in games) {
            dest.writeParcelable(game, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PrepareGameInputDataCreator()
    }

    class PrepareGameInputDataCreator : Parcelable.Creator<PrepareGameInputData?> {
        override fun createFromParcel(source: Parcel): PrepareGameInputData {
            var count = source.readInt()
            val games = ArrayList<ApplicationInfoModel>(count)
            // Counts down from the stored length, so a length of 0 gives an empty list without
            // reading any models.
            while (count != 0) {
                games.add(
                    source.readParcelable<ApplicationInfoModel>(
                        PrepareGameInputData::class.java.classLoader
                    ) as ApplicationInfoModel
                )
                count--
            }
            return PrepareGameInputData(games)
        }

        override fun newArray(size: Int) =
            arrayOfNulls<PrepareGameInputData>(size)
    }
}
