/*
 * Enum describing how the analyse screen looks for each task type: the task type, an animation raw
 * resource that defaults to the search animation, a background drawable and a title string. Both
 * constants use the green background and the default animation. Parcelling writes only the
 * constant name, so the resource ids are restored from the constant itself rather than from the
 * Parcel.
 */
package com.melnovio.booster.ui.features.tasks.base.analyse.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnovio.booster.domain.models.task.TaskType
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.RawResources
import com.melnovio.booster.ui.StringResourceIds

enum class AnalyseUi(
    val type: TaskType,
    val animationRes: Int = RawResources.search,
    @param:DrawableRes val backgroundRes: Int,
    @param:StringRes val titleRes: Int
) : Parcelable {
    GAME_BOOSTER(
        type = TaskType.GAME_BOOSTER,
        backgroundRes = DrawableResources.bg_green,
        titleRes = StringResourceIds.task_analyse_title_game_booster
    ),
    APPLICATIONS(
        type = TaskType.APPLICATIONS,
        backgroundRes = DrawableResources.bg_green,
        titleRes = StringResourceIds.task_analyse_title_applications
    ),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = AnalyseUiCreator()
    }

    class AnalyseUiCreator : Parcelable.Creator<AnalyseUi?> {
        /**
         * valueOf throws if the stored name matches no constant, e.g. after a constant is renamed
         * between writing and reading.
         */
        override fun createFromParcel(source: Parcel) =
            AnalyseUi.valueOf(source.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<AnalyseUi>(size)
    }
}
