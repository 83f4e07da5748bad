/*
 * Maps the toolkit enabled flag onto ToolkitStore's delegate, so both reads and writes go straight
 * to the store.
 */
package app.data.prefs

import app.booster.cleaner.ToolkitStore
import app.data.repository.ToolkitRepository

class ToolkitSettingsStore(toolkitDataSource: ToolkitStore) :
    ToolkitRepository {

    private var toolkitFlag by toolkitDataSource.toolkitEnabled

    override fun setToolkitEnabled(enabled: Boolean) {
        toolkitFlag = enabled
    }

    override fun isToolkitEnabled(): Boolean {
        return toolkitFlag
    }
}
