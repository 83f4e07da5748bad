/*
 * Declares a suspending call that returns the current prompt states.
 */
package app.domain.interactors.prompt.api

import com.melnovio.booster.domain.models.operation.OperationState

interface PromptInteractor {

    suspend fun getAllPrompts(): List<OperationState>
}
