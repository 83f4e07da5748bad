package app.data.prefs

import app.data.repository.AlertRepository
import app.booster.cleaner.AlertPolicy
import com.melnovio.booster.domain.models.feature.Feature

class AlertRepositoryImpl(private val dataSource: AlertPolicy) : AlertRepository {
    /**
     * Passes the flag and feature straight to dataSource.setBlocked; nothing is cached here.
     */
    override suspend fun setBlocked(isBlocked: Boolean, feature: Feature) {
        dataSource.setBlocked(isBlocked, feature)
    }

    override suspend fun chooseAlert(): Feature? {
        return dataSource.chooseAlert()
    }
}
