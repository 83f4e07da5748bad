/*
 * Maps each optimization category to the resources its operation flow shows. Each category has a
 * title and background, plus one nested enum entry per stage: analyse, subtitle, prepare, fix and
 * done. Callers look up an entry by category through fromCategory and then read the stage they
 * need. BATTERY has no prepare stage, so prepare can be null. OperationUi and AnalyseOperationUi
 * go into a Parcel as the constant name only and come back through valueOf.
 */
package com.melnovio.booster.ui.features.operation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.RawResources
import com.melnovio.booster.ui.StringResourceIds

/**
 * fromCategory needs every category to be distinct, and the five constants use five distinct
 * OptimizationType values. The last two arguments are passed by position, so they must stay in the
 * order titleRes, then backgroundRes.
 */
enum class OperationUi(

    val category: OptimizationType,

    val analyse: AnalyseOperationUi,

    val subtitle: OperationSubtitle,

    val prepare: OperationPrepare?,

    val fix: OperationFix,

    val done: OperationDone,

    @StringRes
    val titleRes: Int,

    @DrawableRes
    val backgroundRes: Int,

    screen: OperationScreen = OperationScreen.HOME

) : Parcelable {

    CLEAN(
        category = OptimizationType.CLEAN,
        analyse = AnalyseOperationUi.CLEAN,
        subtitle = OperationSubtitle.CLEAN,
        prepare = OperationPrepare.CLEAN,
        fix = OperationFix.CLEAN,
        done = OperationDone.CLEAN,
        StringResourceIds.operation_analyse_title_clean,
        DrawableResources.bg_clean
    ),

    /**
     * COOL maps from OptimizationType.COOLER, so fromCategory(COOLER) returns COOL.
     */
    COOL(
        category = OptimizationType.COOLER,
        analyse = AnalyseOperationUi.COOL,
        subtitle = OperationSubtitle.COOL,
        prepare = OperationPrepare.COOL,
        fix = OperationFix.COOL,
        done = OperationDone.COOL,
        StringResourceIds.operation_analyse_title_cool,
        DrawableResources.bg_cool
    ),

    OPTIMIZE(
        category = OptimizationType.OPTIMIZATION,
        analyse = AnalyseOperationUi.OPTIMIZE,
        subtitle = OperationSubtitle.OPTIMIZE,
        prepare = OperationPrepare.OPTIMIZE,
        fix = OperationFix.OPTIMIZE,
        done = OperationDone.OPTIMIZE,
        StringResourceIds.operation_analyse_title_optimize,
        DrawableResources.bg_optimize
    ),

    BOOST(
        category = OptimizationType.BOOST,
        analyse = AnalyseOperationUi.BOOST,
        subtitle = OperationSubtitle.BOOST,
        prepare = OperationPrepare.BOOST,
        fix = OperationFix.BOOST,
        done = OperationDone.BOOST,
        StringResourceIds.operation_analyse_title_boost,
        DrawableResources.bg_boost
    ),

    /**
     * BATTERY passes no prepare stage because OperationPrepare has no BATTERY entry, so code
     * reading prepare must handle null.
     */
    BATTERY(
        category = OptimizationType.BATTERY,
        analyse = AnalyseOperationUi.BATTERY,
        subtitle = OperationSubtitle.BATTERY,
        prepare = null,
        fix = OperationFix.BATTERY,
        done = OperationDone.BATTERY,
        StringResourceIds.operation_analyse_title_battery,
        DrawableResources.bg_battery
    );

    /**
     * Enum constants are single shared instances, so setting screen on an entry changes it for
     * every holder of that entry. writeToParcel does not save it, so an entry read back from a
     * Parcel has whatever screen the constant currently holds in the reading process.
     */
    var screen: OperationScreen = screen

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes only the constant name, which OperationUiCreator turns back into the same constant
     * with valueOf. A Parcel holding a name that no longer exists cannot be read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<OperationUi> = OperationUiCreator()

        /**
         * Scans values() in declaration order and returns the first entry with that category; for
         * example, OptimizationType.BATTERY gives BATTERY. first throws NoSuchElementException
         * when nothing matches.
         */
        fun fromCategory(operation: OptimizationType): OperationUi {
            return values().first { it.category == operation }
        }
    }

    class OperationUiCreator : Parcelable.Creator<OperationUi> {
        /**
         * readString()!! throws NullPointerException on a null string, and valueOf throws
         * IllegalArgumentException for a name that is not a constant.
         */
        override fun createFromParcel(input: Parcel): OperationUi {
            @Suppress("DEPRECATION")
            return valueOf(input.readString()!!)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<OperationUi?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Analyse-stage resources. Every entry keeps the default search icon and differs only by
     * background, and the enum is parcelled by name like the outer enum.
     */
    enum class AnalyseOperationUi(

        @RawRes
        val icon: Int = RawResources.search,

        @DrawableRes
        val background: Int

    ) : Parcelable {

        CLEAN(background = DrawableResources.bg_clean),

        COOL(background = DrawableResources.bg_cool),

        OPTIMIZE(background = DrawableResources.bg_optimize),

        BOOST(background = DrawableResources.bg_boost),

        BATTERY(background = DrawableResources.bg_battery);

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {

            @JvmField
            @Suppress("DEPRECATION")
            val CREATOR: Parcelable.Creator<AnalyseOperationUi> = AnalyseOperationUiCreator()

        }

        class AnalyseOperationUiCreator : Parcelable.Creator<AnalyseOperationUi> {
            override fun createFromParcel(input: Parcel): AnalyseOperationUi {
                @Suppress("DEPRECATION")
                return valueOf(input.readString()!!)
            }

            override fun newArray(size: Int): Array<AnalyseOperationUi?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Subtitle-stage resources. All five entries share the default title and differ only by
     * background, and unlike OperationUi this enum is not Parcelable.
     */
    enum class OperationSubtitle(

        @StringRes
        val title: Int = StringResourceIds.operation_not_need_title,

        @DrawableRes
        val background: Int

    ) {

        CLEAN(background = DrawableResources.bg_clean),

        COOL(background = DrawableResources.bg_cool),

        OPTIMIZE(background = DrawableResources.bg_optimize),

        BOOST(background = DrawableResources.bg_boost),

        BATTERY(background = DrawableResources.bg_battery)

    }

    /**
     * Prepare-stage resources for four categories only. There is no BATTERY entry, which is why
     * OperationUi.BATTERY passes null.
     */
    enum class OperationPrepare(

        @DrawableRes
        val background: Int,

        @StringRes
        val helpText: Int = StringResourceIds.operation_prepare_help_measure,

        @StringRes
        val headerTitle: Int,

        @StringRes
        val buttonText: Int,

        val measure: Measure = Measure.MEMORY,

    ) {

        /**
         * CLEAN, OPTIMIZE and BOOST keep the default help text and the MEMORY measure.
         */
        CLEAN(
            background = DrawableResources.bg_clean,
            headerTitle = StringResourceIds.operation_prepare_header_title_apps_clean,
            buttonText = StringResourceIds.operation_prepare_btn_fix_clean
        ),
        /**
         * COOL is the only entry that switches to the count help text and the COUNT measure.
         */
        COOL(
            background = DrawableResources.bg_cool,
            helpText = StringResourceIds.operation_prepare_help_count_cool,
            headerTitle = StringResourceIds.operation_prepare_header_title_apps_cool,
            buttonText = StringResourceIds.operation_prepare_btn_fix_cool,
            measure = Measure.COUNT
        ),
        OPTIMIZE(
            background = DrawableResources.bg_optimize,
            headerTitle = StringResourceIds.operation_prepare_header_title_apps_optimize,
            buttonText = StringResourceIds.operation_prepare_btn_fix_optimize
        ),
        BOOST(
            background = DrawableResources.bg_boost,
            headerTitle = StringResourceIds.operation_prepare_header_title_apps_boost,
            buttonText = StringResourceIds.operation_prepare_btn_fix_boost
        );

        /**
         * Which measure a prepare entry uses: MEMORY for CLEAN, OPTIMIZE and BOOST, and COUNT for
         * COOL.
         */
        enum class Measure {
            MEMORY,
            COUNT
        }

    }

    /**
     * Fix-stage resources. No parameter has a default, so each entry names its own background,
     * title and raw icon.
     */
    enum class OperationFix(

        @DrawableRes
        val background: Int,

        @StringRes
        val title: Int,

        @RawRes
        val icon: Int

    ) {
        CLEAN(
            background = DrawableResources.bg_clean,
            title = StringResourceIds.operation_fix_title_clean,
            icon = RawResources.trash
        ),
        COOL(
            background = DrawableResources.bg_cool,
            title = StringResourceIds.operation_fix_title_cool,
            icon = RawResources.fan
        ),
        OPTIMIZE(
            background = DrawableResources.bg_optimize,
            title = StringResourceIds.operation_fix_title_optimize,
            icon = RawResources.optimize
        ),
        BOOST(
            background = DrawableResources.bg_boost,
            title = StringResourceIds.operation_fix_title_boost,
            icon = RawResources.small_rocket
        ),
        BATTERY(
            background = DrawableResources.bg_battery,
            title = StringResourceIds.operation_fix_title_battery,
            icon = RawResources.battery
        );

    }

    /**
     * Done-stage resources. All five entries keep the default done icon and set their own
     * background and title.
     */
    enum class OperationDone(

        @DrawableRes
        val background: Int,

        @StringRes
        val title: Int,

        @RawRes
        val icon: Int = RawResources.done

    ) {

        CLEAN(
            background = DrawableResources.bg_clean,
            title = StringResourceIds.operation_done_title_clean
        ),
        COOL(
            background = DrawableResources.bg_cool,
            title = StringResourceIds.operation_done_title_cool,
        ),
        OPTIMIZE(
            background = DrawableResources.bg_optimize,
            title = StringResourceIds.operation_done_title_optimize
        ),
        BOOST(
            background = DrawableResources.bg_boost,
            title = StringResourceIds.operation_done_title_boost
        ),
        BATTERY(
            background = DrawableResources.bg_battery,
            title = StringResourceIds.operation_done_title_battery
        );

    }

}
