/*
 * Declares a single suspend lookup that returns apps classed as games.
 */
package app.data.repository

import com.melnovio.booster.domain.models.apps.ApplicationInfoModel

interface GamesRepository {
    suspend fun getGameApps(): List<ApplicationInfoModel>
}
