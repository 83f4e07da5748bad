/*
 * Orders app/flag pairs by the Boolean alone and ignores the app model.
 */
package app.notification.interactor.impl

import com.melnovio.booster.domain.models.apps.ApplicationInfoModel

internal class ExclusionFlagComparator : Comparator<Pair<ApplicationInfoModel, Boolean>> {
    override fun compare(
        p0: Pair<ApplicationInfoModel, Boolean>,
        p1: Pair<ApplicationInfoModel, Boolean>
    ): Int {
        // compareValues ranks false before true, and equal flags return 0.
        return compareValues(p0.second, p1.second)
    }
}
