/*
 * Supplies the explanatory content for each notification task: an icon, a description string and
 * an action button label, with resource-type annotations that let lint check each argument. Unlike
 * the sibling task enums, it does not implement Parcelable, so it cannot go into a Parcel on its
 * own. NotificationTaskUi, which is Parcelable, references it and brings it back when its own name
 * is restored.
 */
package com.melnovio.booster.ui.features.notification.task.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.StringResourceIds

enum class NotificationAboutUi(
    @DrawableRes val iconRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val buttonTextRes: Int
) {
    /**
     * Shares its button label string with NotificationUi.TRASH, so editing that string changes
     * both screens.
     */
    TRASH(
        DrawableResources.ic_notification_about_trash,
        StringResourceIds.notification_about_desc_trash,
        StringResourceIds.notification_btn_action_trash
    ),
    BOOST(
        DrawableResources.ic_notification_about_boost,
        StringResourceIds.notification_about_desc_boost,
        StringResourceIds.notification_about_btn_action_boost,
    ),
    OVERHEAT(
        DrawableResources.ic_notification_about_overheat,
        StringResourceIds.notification_about_desc_overheat,
        StringResourceIds.notification_about_btn_action_overheat,
    ),
    JUNK(
        DrawableResources.ic_notification_about_junk,
        StringResourceIds.notification_about_desc_junk,
        StringResourceIds.notification_about_btn_action_junk
    ),
    /**
     * The three battery-related entries share one icon and differ only in their text.
     */
    LOW_BATTERY(
        DrawableResources.ic_notification_about_battery,
        StringResourceIds.notification_about_desc_low_battery,
        StringResourceIds.notification_about_btn_action_low_battery,
    ),
    BOOST_CHARGE(
        DrawableResources.ic_notification_about_battery,
        StringResourceIds.notification_about_desc_boost_charge,
        StringResourceIds.notification_about_btn_action_boost_charge,
    ),
    REDUCTION_ENERGY(
        DrawableResources.ic_notification_about_battery,
        StringResourceIds.notification_about_desc_reduction_energy,
        StringResourceIds.notification_about_btn_action_reduction_energy,
    ),
}
