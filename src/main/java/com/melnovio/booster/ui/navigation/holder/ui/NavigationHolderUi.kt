/*
 * Enum of the screens the navigation holder can show, each paired with a title string and a
 * background drawable; all three use the green background. Parcelling writes only the constant
 * name, and the creator looks the same constant up by that name, so the resource ids come from the
 * enum and are never read from the Parcel.
 */
package com.melnovio.booster.ui.navigation.holder.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.StringResourceIds

enum class NavigationHolderUi(
    @param:StringRes val titleRes: Int,
    @param:DrawableRes val backgroundRes: Int
) : Parcelable {
    GAME_BOOSTER(
        titleRes = StringResourceIds.task_holder_title_game_booster,
        backgroundRes = DrawableResources.bg_green
    ),
    APPLICATIONS(
        titleRes = StringResourceIds.task_holder_title_applications,
        backgroundRes = DrawableResources.bg_green
    ),
    NOTIFICATION_MANAGER(
        titleRes = StringResourceIds.notification_manager_title,
        backgroundRes = DrawableResources.bg_green
    ),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = NavigationHolderUiCreator()
    }

    class NavigationHolderUiCreator : Parcelable.Creator<NavigationHolderUi?> {
        /**
         * The !! throws if the parcel holds a null string, and valueOf throws on a name that
         * matches no constant.
         */
        override fun createFromParcel(source: Parcel) =
            NavigationHolderUi.valueOf(source.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<NavigationHolderUi>(size)
    }
}
