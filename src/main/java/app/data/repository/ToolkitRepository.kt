package app.data.repository

/**
 * Synchronous getter and setter for the toolkit flag, with no suspend.
 */
interface ToolkitRepository  {
    fun setToolkitEnabled(enabled: Boolean)
    fun isToolkitEnabled():Boolean
}
