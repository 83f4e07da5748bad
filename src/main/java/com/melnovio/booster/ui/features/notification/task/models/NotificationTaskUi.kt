/*
 * Binds each notification trigger to the full set of screen models used for it: the notification
 * itself, the about screen, the fix step and the done screen, plus a title and a background.
 * Passing one NotificationTaskUi through a Parcel is enough to recover all of them. Only the
 * constant's name is written, and valueOf restores the constant together with its linked entries.
 * getVisibleUis narrows the list to the tasks meant to be shown.
 */
package com.melnovio.booster.ui.features.notification.task.models

import android.os.Parcel
import android.os.Parcelable
import com.melnovio.booster.domain.models.notification.Trigger
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.StringResourceIds

enum class NotificationTaskUi(
    val category: Trigger,
    val titleRes: Int,
    val backgroundRes: Int,
    val notificationUi: NotificationUi,
    val aboutUi: NotificationAboutUi,
    val fixUi: FixUi,
    val doneUi: DoneUi
) : Parcelable {
    /**
     * For every entry, backgroundRes equals its DoneUi's background, but the two are stored
     * separately, so changing one does not change the other.
     */
    TRASH(
        category = Trigger.TRASH,
        titleRes = StringResourceIds.notification_master_title_trash,
        backgroundRes = DrawableResources.bg_clean,
        notificationUi = NotificationUi.TRASH,
        aboutUi = NotificationAboutUi.TRASH,
        fixUi = FixUi.TRASH,
        doneUi = DoneUi.TRASH
    ),
    BOOST(
        category = Trigger.BOOST,
        titleRes = StringResourceIds.notification_master_title_boost,
        backgroundRes = DrawableResources.bg_boost,
        notificationUi = NotificationUi.BOOST,
        aboutUi = NotificationAboutUi.BOOST,
        fixUi = FixUi.BOOST,
        doneUi = DoneUi.BOOST
    ),
    /**
     * Constant names do not always match across types: OVERHEAT maps to Trigger.OVERHEATED, and
     * LOW_BATTERY below maps to Trigger.BATTERY_LOW and NotificationUi.BATTERY_LOW. Entries must
     * therefore be wired by hand rather than by name.
     */
    OVERHEAT(
        category = Trigger.OVERHEATED,
        titleRes = StringResourceIds.notification_master_title_overheat,
        backgroundRes = DrawableResources.bg_cool,
        notificationUi = NotificationUi.OVERHEAT,
        aboutUi = NotificationAboutUi.OVERHEAT,
        fixUi = FixUi.OVERHEAT,
        doneUi = DoneUi.OVERHEAT
    ),
    /**
     * Declared before JUNK here, unlike in the sibling enums, and values() and getVisibleUis
     * follow this order.
     */
    LOW_BATTERY(
        category = Trigger.BATTERY_LOW,
        titleRes = StringResourceIds.notification_master_title_low_battery,
        backgroundRes = DrawableResources.bg_green,
        notificationUi = NotificationUi.BATTERY_LOW,
        aboutUi = NotificationAboutUi.LOW_BATTERY,
        fixUi = FixUi.LOW_BATTERY,
        doneUi = DoneUi.LOW_BATTERY
    ),
    JUNK(
        category = Trigger.JUNK,
        titleRes = StringResourceIds.notification_master_title_junk,
        backgroundRes = DrawableResources.bg_green,
        notificationUi = NotificationUi.JUNK,
        aboutUi = NotificationAboutUi.JUNK,
        fixUi = FixUi.JUNK,
        doneUi = DoneUi.JUNK
    ),
    BOOST_CHARGE(
        category = Trigger.BOOST_CHARGE,
        titleRes = StringResourceIds.notification_master_title_boost_charge_battery,
        backgroundRes = DrawableResources.bg_green,
        notificationUi = NotificationUi.BOOST_CHARGE,
        aboutUi = NotificationAboutUi.BOOST_CHARGE,
        fixUi = FixUi.BOOST_CHARGE,
        doneUi = DoneUi.BOOST_CHARGE
    ),
    REDUCTION_ENERGY(
        category = Trigger.REDUCTION_ENERGY,
        titleRes = StringResourceIds.notification_master_title_boost_reduction_energy,
        backgroundRes = DrawableResources.bg_green,
        notificationUi = NotificationUi.REDUCTION_ENERGY,
        aboutUi = NotificationAboutUi.REDUCTION_ENERGY,
        fixUi = FixUi.REDUCTION_ENERGY,
        doneUi = DoneUi.REDUCTION_ENERGY
    );

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTaskUi> = NotificationTaskUiCreator()

        /**
         * Filters values() in declaration order. Of the seven constants, JUNK and LOW_BATTERY are
         * dropped, giving TRASH, BOOST, OVERHEAT, BOOST_CHARGE, REDUCTION_ENERGY. A new list is
         * built on each call.
         */
        fun getVisibleUis(): List<NotificationTaskUi> {
            return values().filter {
                it != JUNK
                && it != LOW_BATTERY
            }
        }
    }

    class NotificationTaskUiCreator : Parcelable.Creator<NotificationTaskUi> {
        override fun createFromParcel(source: Parcel): NotificationTaskUi {
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<out NotificationTaskUi?> {
            return arrayOfNulls(size)
        }
    }
}
