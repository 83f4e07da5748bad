package app.data.repository

import com.melnovio.booster.domain.models.feature.Feature

/**
 * Loads one Feature and saves an on/off state for a given feature.
 */
interface SettingsRepository  {
    suspend fun loadSetting(): Feature?
    suspend fun saveSetting(state: Boolean, feature: Feature)
}
