package app.data.prefs

import app.booster.cleaner.ToolkitStore
import app.data.repository.BoostSettings

class ToolkitSettingsStore(toolkitDataSource: ToolkitStore) :
    BoostSettings {

    /**
     * The delegate is obtained once at construction; both methods below read and write through it.
     */
    private var isToolkitEnabled by toolkitDataSource.toolkitEnabled

    override fun setAutoOptimize(enabled: Boolean) {
        isToolkitEnabled = enabled
    }

    override fun isAutoOptimize(): Boolean {
        return isToolkitEnabled
    }
}
