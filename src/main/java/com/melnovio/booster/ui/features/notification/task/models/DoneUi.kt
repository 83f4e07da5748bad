/*
 * Lists the completion screens a notification task can end on, each with a title string and a
 * background drawable. The enum is made Parcelable by writing only the constant's name.
 */
package com.melnovio.booster.ui.features.notification.task.models

import android.os.Parcel
import android.os.Parcelable
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.StringResourceIds

enum class DoneUi(
    val titleRes: Int,
    val backgroundRes: Int = DrawableResources.bg_green
) :
    Parcelable {
    TRASH(
        StringResourceIds.notification_done_title_trash,
        DrawableResources.bg_clean
    ),
    BOOST(
        StringResourceIds.notification_done_title_boost,
        DrawableResources.bg_boost
    ),
    OVERHEAT(
        StringResourceIds.notification_done_title_overheat,
        DrawableResources.bg_cool
    ),
    /**
     * This entry and the three below it take the default bg_green background.
     */
    JUNK(StringResourceIds.notification_done_title_junk),
    LOW_BATTERY(StringResourceIds.notification_done_title_low_battery),
    BOOST_CHARGE(StringResourceIds.notification_done_title_boost_charge),
    REDUCTION_ENERGY(StringResourceIds.notification_done_title_reduction_energy);

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoneUi> = DoneUiCreator()
    }

    class DoneUiCreator : Parcelable.Creator<DoneUi> {
        override fun createFromParcel(source: Parcel): DoneUi {
            // Restoring with valueOf means the written name must match a current constant. A
            // renamed or removed name throws IllegalArgumentException, and a missing string fails
            // the !! check.
            return DoneUi.valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<out DoneUi?> {
            return arrayOfNulls(size)
        }
    }
}
