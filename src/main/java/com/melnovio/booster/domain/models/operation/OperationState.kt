/*
 * Either an operation running for a given optimization type, or idle.
 */
package com.melnovio.booster.domain.models.operation

import com.melnovio.booster.domain.models.optimization.OptimizationType

sealed class OperationState {
    data class Operation(val model: OptimizationType) : OperationState()
    object Idle : OperationState()
}
