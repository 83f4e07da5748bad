/*
 * Starts collecting the game-booster task state for one game in this view model's scope; each call
 * launches another collection that lasts as long as that scope.
 */
package com.melnovio.booster.ui.game.boost.presenter

import app.domain.interactors.task.api.TaskInteractor
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.task.TaskType
import com.melnovio.booster.ui.tasks.gamebooster.prepare.item.GameInfoItem
import kotlinx.coroutines.flow.launchIn

class GameBoostPresenter (private val taskInteractor : TaskInteractor) :
    BaseViewModel() {

    fun boostGame(game: GameInfoItem) {
            taskInteractor
                .observeAppState(
                    TaskType.GAME_BOOSTER,
                    listOf(game.model)
                )
                .launchIn(this)
    }

}
