package app.data.prefs

import com.melnovio.booster.domain.models.apps.ApplicationInfoModel

internal class ApplicationInfoComparator : Comparator<ApplicationInfoModel> {
    /**
     * Arguments are swapped so larger cacheSize sorts first.
     */
    override fun compare(o1: ApplicationInfoModel, o2: ApplicationInfoModel): Int = compareValues(o2.cacheSize, o1.cacheSize)
}
