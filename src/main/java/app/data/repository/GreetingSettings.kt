/*
 * Declares synchronous getters and setters for three greeting flags and the greeting mode, plus a
 * Flow that reports changes to the enabled state.
 */
package app.data.repository

import com.melnovio.booster.domain.models.GreetingMode
import kotlinx.coroutines.flow.Flow

interface GreetingSettings {
    fun setShowGreeting(showGreeting: Boolean)
    fun isShowGreeting(): Boolean
    fun setGreetingNotified(greetingNotified: Boolean)
    fun isGreetingNotified(): Boolean
    fun setGreetingDismissed(greetingDismissed: Boolean)
    fun isGreetingDismissed(): Boolean
    /**
     * The return type is nullable, so callers must handle a missing greeting mode.
     */
    fun getGreetingMode(): GreetingMode?
    fun observeGreetingEnabled(): Flow<Boolean>
}
