package app.data.prefs

import app.booster.cleaner.UserStore
import app.data.repository.GreetingSettings
import com.melnovio.booster.domain.models.GreetingMode

class ConsentSettingsStore(private val dataSource: UserStore) :
    GreetingSettings {

    init {
        dataSource.getAndroidId()

    }

    /**
     * Each delegate is fetched once and kept, so every property access reuses the same instance.
     */
    private val isGdprAcceptedDelegate = dataSource.getGdprAccepted()
    private val isFirstAppOpenedDelegate = dataSource.getFirstAppOpened()
    private var isGdrpAccepted by isGdprAcceptedDelegate
    private var isFirstAppOpened by isFirstAppOpenedDelegate

    /**
     * Fetched once, so observeGreetingEnabled returns this same flow on every call.
     */
    private val acceptedFlow = dataSource.getPremiumFlow()
    override fun setGreetingDismissed(dismissed: Boolean) {
        // The dismissed state is stored as dataSource.premium and read back through isPremium().
        dataSource.premium = dismissed
    }

    override fun isGreetingDismissed(): Boolean {
        return dataSource.isPremium()
    }

    override fun getGreetingMode(): GreetingMode {
        return dataSource.getOldGreetingMode()
    }

    override fun observeGreetingEnabled() = acceptedFlow

    override fun setShowGreeting(showGreeting: Boolean) {
        isFirstAppOpened = showGreeting
    }

    override fun isShowGreeting(): Boolean {
        return isGdrpAccepted
    }

    override fun setGreetingNotified(notified: Boolean) {
        isGdrpAccepted = notified
    }

    override fun isGreetingNotified(): Boolean {
        return isFirstAppOpened
    }

}
