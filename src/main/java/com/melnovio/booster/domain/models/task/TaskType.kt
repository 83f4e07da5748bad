/*
 * Task kinds with a weight; five default to 25, and the rest to 0. calculateUnits integer-divides
 * by 12, so 25 gives 2 and 0 gives 0.
 */
package com.melnovio.booster.domain.models.task

enum class TaskType(val value: Int = 0) {
    JUNK(value = 25),
    OPTIMIZATION(value = 25),
    OPTIMIZATION_APPS(value = 25),
    RAM(value = 25),
    BATTERY(value = 25),
    GAME_BOOSTER,
    APPLICATIONS;

    companion object {
        fun calculateUnits(taskModel: TaskType): Int {
            return taskModel.value / 12
        }
    }
}
