/*
 * Implements GreetingSettings on top of UserStore. The dismissed state and the greeting-enabled
 * flow come from the store's premium data. The remaining flags are read and written through two
 * property delegates obtained from the store. The greeting mode is read straight from
 * getOldGreetingMode.
 */
package app.data.prefs

import app.booster.cleaner.UserStore
import app.data.repository.GreetingSettings
import com.melnovio.booster.domain.models.GreetingMode

class ConsentSettingsStore(private val dataSource: UserStore) :
    GreetingSettings {

    init {
        dataSource.androidId

    }

    private val isGdprAcceptedDelegate = dataSource.gdprAccepted
    private val isFirstAppOpenedDelegate = dataSource.firstAppOpened
    /**
     * Assigning or reading these properties goes straight through the delegates, so every write
     * persists in UserStore at once.
     */
    private var isGdrpAccepted by isGdprAcceptedDelegate
    private var isFirstAppOpened by isFirstAppOpenedDelegate

    private val acceptedFlow = dataSource.premiumFlow
    override fun setGreetingDismissed(dismissed: Boolean) {
        // The dismissed state is stored as the premium flag and read back through isPremium().
        dataSource.setPremium(dismissed)
    }

    override fun isGreetingDismissed(): Boolean {
        return dataSource.isPremium()
    }

    override fun getGreetingMode(): GreetingMode {
        return dataSource.getOldGreetingMode()
    }

    /**
     * Emits from the store's premium flow, the same flag that setGreetingDismissed writes.
     */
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
