/*
 * Describes the in-progress fix step for each notification task: a title and an icon from raw
 * resources, with the matching done title and done resource also passed to the constructor. Like
 * its sibling enums, it is parcelled as its constant name and restored with valueOf.
 */
package com.melnovio.booster.ui.features.notification.task.models

import android.os.Parcel
import android.os.Parcelable
import com.melnovio.booster.ui.RawResources
import com.melnovio.booster.ui.StringResourceIds

enum class FixUi(
    val titleRes: Int,
    doneTitleRes: Int,
    val iconRes: Int,
    doneRes: Int = RawResources.done
) : Parcelable {
    TRASH(
        StringResourceIds.notification_fix_title_trash,
        StringResourceIds.notification_done_title_trash,
        RawResources.trash
    ),
    BOOST(
        StringResourceIds.notification_fix_title_boost,
        StringResourceIds.notification_done_title_boost,
        RawResources.small_rocket
    ),
    OVERHEAT(
        StringResourceIds.notification_fix_title_overheat,
        StringResourceIds.notification_done_title_overheat,
        RawResources.fan
    ),
    JUNK(
        StringResourceIds.notification_fix_title_junk,
        StringResourceIds.notification_done_title_junk,
        RawResources.search
    ),
    LOW_BATTERY(
        StringResourceIds.notification_fix_title_low_battery,
        StringResourceIds.notification_done_title_low_battery,
        RawResources.optimize
    ),
    /**
     * LOW_BATTERY, BOOST_CHARGE and REDUCTION_ENERGY share the optimize icon and differ only in
     * their title strings.
     */
    BOOST_CHARGE(
        StringResourceIds.notification_fix_title_boost_charge,
        StringResourceIds.notification_done_title_boost_charge,
        RawResources.optimize
    ),
    REDUCTION_ENERGY(
        StringResourceIds.notification_fix_title_reduction_energy,
        StringResourceIds.notification_done_title_reduction_energy,
        RawResources.optimize
    );

    override fun describeContents() = 0

    /**
     * Only the name is written, so flags are ignored and nothing beyond the constant's identity
     * crosses the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixUi> = FixUiCreator()
    }

    class FixUiCreator : Parcelable.Creator<FixUi> {
        override fun createFromParcel(source: Parcel): FixUi {
            // Throws if the parcel holds no string, or a name that is not one of the seven
            // constants.
            return FixUi.valueOf((source.readString()!!))
        }

        override fun newArray(size: Int): Array<out FixUi?> {
            return arrayOfNulls(size)
        }
    }
}
