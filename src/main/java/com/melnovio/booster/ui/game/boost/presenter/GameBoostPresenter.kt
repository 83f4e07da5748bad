package com.melnovio.booster.ui.game.boost.presenter

import app.data.source.RunningAppsSource
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.task.TaskType
import com.melnovio.booster.ui.tasks.gamebooster.prepare.item.GameInfoItem
import kotlinx.coroutines.flow.launchIn

class GameBoostPresenter (private val runningAppsSource : RunningAppsSource) :
    BaseViewModel() {

    fun boostGame(game: GameInfoItem) {
            // Each call starts another collection in this presenter's scope, so it stops only when
            // that scope is cancelled.
            runningAppsSource
                .observeAppState(
                    TaskType.GAME_BOOSTER,
                    listOf(game.model)
                )
                .launchIn(this)
    }

}
