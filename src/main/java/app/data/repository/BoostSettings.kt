package app.data.repository

/**
 * Synchronous getter and setter for the auto-optimize flag, with no suspend.
 */
interface BoostSettings  {
    fun setAutoOptimize(autoOptimize: Boolean)
    fun isAutoOptimize():Boolean
}
