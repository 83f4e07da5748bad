/*
 * Looks up the apps listed in the GameAppsLoader's gameApps through AppInfoUtil. The list
 * reference is taken once, when the repository is constructed.
 */
package app.data.prefs

import android.content.Context
import app.booster.cleaner.GameAppsLoader
import app.data.files.AppInfoUtil
import app.data.repository.GamesRepository
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel

internal class GamesRepositoryImpl(private val context: Context,
                          gamesDataSource: GameAppsLoader) : GamesRepository {
    val gameNames = gamesDataSource.gameApps
    /**
     * A new app-info query runs on every call; no result is kept.
     */
    override suspend fun getGameApps(): List<ApplicationInfoModel> {
        return AppInfoUtil.getAppsInfo(context, gameNames, true).toList()
    }
}
