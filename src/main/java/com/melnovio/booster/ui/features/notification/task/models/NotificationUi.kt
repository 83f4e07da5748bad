/*
 * Holds the content of the notification shown for each task: icon, title, description and action
 * button label. Each is a resource ID whose type the annotations let lint check. It is Parcelable
 * in the same way as the other task enums, writing only its constant name and restoring it with
 * valueOf, so the parcelled form stays valid only while the names are unchanged.
 */
package com.melnovio.booster.ui.features.notification.task.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.StringResourceIds

enum class NotificationUi(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val buttonTextRes: Int
) : Parcelable {
    TRASH(
        DrawableResources.ic_notification_trash,
        StringResourceIds.notification_title_trash,
        StringResourceIds.notification_desc_trash,
        StringResourceIds.notification_btn_action_trash
    ),
    BOOST(
        DrawableResources.ic_notification_boost,
        StringResourceIds.notification_title_boost,
        StringResourceIds.notification_desc_boost,
        StringResourceIds.notification_btn_action_boost,
    ),
    OVERHEAT(
        DrawableResources.ic_notification_overheat,
        StringResourceIds.notification_title_overheat,
        StringResourceIds.notification_desc_overheat,
        StringResourceIds.notification_btn_action_overheat
    ),
    JUNK(
        DrawableResources.ic_notification_junk,
        StringResourceIds.notification_title_junk,
        StringResourceIds.notification_desc_junk,
        StringResourceIds.notification_btn_action_junk
    ),
    /**
     * Named BATTERY_LOW, not LOW_BATTERY as in the other task enums, so
     * NotificationTaskUi.LOW_BATTERY has to point here explicitly.
     */
    BATTERY_LOW(
        DrawableResources.ic_notification_battery,
        StringResourceIds.notification_title_low_battery,
        StringResourceIds.notification_desc_low_battery,
        StringResourceIds.notification_btn_action_low_battery
    ),
    /**
     * This entry and REDUCTION_ENERGY reuse the battery icon from BATTERY_LOW, and only their
     * strings tell them apart.
     */
    BOOST_CHARGE(
        DrawableResources.ic_notification_battery,
        StringResourceIds.notification_title_boost_charge,
        StringResourceIds.notification_desc_boost_charge,
        StringResourceIds.notification_btn_action_boost_charge
    ),
    REDUCTION_ENERGY(
        DrawableResources.ic_notification_battery,
        StringResourceIds.notification_title_reduction_energy,
        StringResourceIds.notification_desc_reduction_energy,
        StringResourceIds.notification_btn_action_reduction_energy
    );

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationUi> = NotificationUiCreator()
    }

    class NotificationUiCreator : Parcelable.Creator<NotificationUi> {
        override fun createFromParcel(source: Parcel): NotificationUi {
            return NotificationUi.valueOf((source.readString()!!))
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills in when a typed
         * array of this enum is read from a parcel.
         */
        override fun newArray(size: Int): Array<out NotificationUi?> {
            return arrayOfNulls(size)
        }
    }
}
