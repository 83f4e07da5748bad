/*
 * Maps each optimization kind to its task types; every constant here passes exactly one TaskType.
 */
package com.melnovio.booster.domain.models.optimization

import com.melnovio.booster.domain.models.task.TaskType

enum class OptimizationType(vararg val tasks: TaskType) {
    CLEAN(TaskType.JUNK), COOLER(TaskType.OPTIMIZATION_APPS), OPTIMIZATION(TaskType.OPTIMIZATION), BOOST(TaskType.RAM), BATTERY(TaskType.BATTERY)
}
