package app.data.prefs

import com.melnovio.booster.domain.models.apps.ApplicationInfoModel

internal class ApplicationInfoComparator<T> : Comparator<T> {
    /**
     * Arguments are swapped so larger cacheSize sorts first; a non-ApplicationInfoModel element
     * makes the cast throw.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as ApplicationInfoModel).cacheSize, (o1 as ApplicationInfoModel).cacheSize)
}
