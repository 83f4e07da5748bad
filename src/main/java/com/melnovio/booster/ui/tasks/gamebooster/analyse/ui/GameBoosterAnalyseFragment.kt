/*
 * Game-booster variant of the shared analysis screen. It selects the game-booster analysis UI and,
 * when the analysis ends, navigates to the prepare-game screen. A full result passes on only its
 * ApplicationInfoModel elements, while a plain completion passes an empty list.
 */
package com.melnovio.booster.ui.tasks.gamebooster.analyse.ui

import android.os.Bundle
import android.view.View
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.analysis.ElementsState
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.features.tasks.base.analyse.ui.AnalyseUi
import com.melnovio.booster.ui.features.tasks.base.analyse.view.BaseAnalyseFragment
import com.melnovio.booster.ui.features.tasks.gamebooster.prepare.models.PrepareGameInputData
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.prompt.GameBoosterAction
import com.melnovio.booster.ui.prompt.PromptTracking

class GameBoosterAnalyseFragment : BaseAnalyseFragment() {

    override fun getAnalyseUi() = AnalyseUi.GAME_BOOSTER

    companion object {
        fun createFragment(): GameBoosterAnalyseFragment {
            return GameBoosterAnalyseFragment()
        }
    }


    override fun onAnalyseCompleted() {
        router.navigateTo(ScreenFactory.createPrepareGameScreen(PrepareGameInputData(emptyList())))
    }

    /**
     * filterIsInstance drops elements of other types, so a result with no app models yields an
     * empty prepare list.
     */
    override fun showResult(result: ElementsState.Elements) {
        router.navigateTo(ScreenFactory.createPrepareGameScreen(PrepareGameInputData(
            result.elements.filterIsInstance<ApplicationInfoModel>()
        )))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The show event is logged on every view creation, before the base fragment's own setup
        // runs.
        Analytics.logEvent(PromptTracking.gameBoosterShowKey(GameBoosterAction.ANALYSE))
        super.onViewCreated(view, savedInstanceState)
    }
}
