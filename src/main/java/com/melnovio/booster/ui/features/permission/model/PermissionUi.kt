/*
 * Pairs each permission request with its display resources, a required flag and the Android
 * permission strings it covers. Entries go into a Parcel as their constant name and come back
 * through PermissionUiCreator with valueOf, so reading returns the same constant.
 */
package com.melnovio.booster.ui.features.permission.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.StringResourceIds

/**
 * permissions is a vararg held as an Array<String>, so entries list any number of permission
 * strings after the named arguments. description may be null.
 */
enum class PermissionUi(

    @DrawableRes
    val icon: Int,

    @StringRes
    val title: Int,

    @StringRes
    val description: Int?,

    @StringRes
    val applyText: Int,

    @DrawableRes
    val background: Int,

    val required: Boolean,

    vararg val permissions: String,

) : Parcelable {

    /**
     * CLEAN is required and covers two storage permissions. Its description is null, so display
     * code must handle a missing description.
     */
    CLEAN(
        icon = DrawableResources.ic_permission,
        title = StringResourceIds.permission_title_clean,
        description = null,
        applyText = StringResourceIds.permission_apply_clean,
        background = DrawableResources.bg_green,
        required = true,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    ),
    /**
     * NOTIF is optional and covers one permission, with a description.
     */
    NOTIF(
        icon = DrawableResources.ic_permission_notification_manager,
        title = StringResourceIds.permission_title_notification_manager,
        description = StringResourceIds.permission_desc_notification_manager,
        applyText = StringResourceIds.permission_apply_notification_manager,
        background = DrawableResources.bg_green,
        required = false,
        android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
    );

    override fun describeContents(): Int = 0

    /**
     * Writes only the name; PermissionUiCreator reads it back with valueOf, which throws on a null
     * or unknown name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<PermissionUi> = PermissionUiCreator()

    }

    class PermissionUiCreator : Parcelable.Creator<PermissionUi> {
        override fun createFromParcel(input: Parcel): PermissionUi {
            @Suppress("DEPRECATION")
            return valueOf(input.readString()!!)
        }

        override fun newArray(size: Int): Array<PermissionUi?> {
            return arrayOfNulls(size)
        }
    }

}
