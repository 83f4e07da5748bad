package app.data.prefs

import app.data.repository.SettingsRepository
import app.booster.cleaner.AlertPolicy
import com.melnovio.booster.domain.models.feature.Feature

class PreferenceRepositoryImpl(private val dataSource: AlertPolicy) : SettingsRepository {
    /**
     * Passes the flag and key straight to dataSource.setBlocked; nothing is cached here.
     */
    override suspend fun saveSetting(something: Boolean, key: Feature) {
        dataSource.setBlocked(something, key)
    }

    override suspend fun loadSetting(): Feature? {
        return dataSource.chooseAlert()
    }
}
