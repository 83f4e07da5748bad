/*
 * Runs the shared analysis screen for installed applications and, once it ends, replaces the
 * navigation stack with the app-preparation screen. The base fragment drives the analysis and
 * calls back here either with a result or with plain completion.
 */
package com.melnovio.booster.ui.tasks.applications

import android.os.Bundle
import android.view.View
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.analysis.ElementsState
import com.melnovio.booster.domain.models.analysis.SizeState
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.features.tasks.applications.prepare.viewmodel.models.PrepareApplicationsInputData
import com.melnovio.booster.ui.features.tasks.base.analyse.ui.AnalyseUi
import com.melnovio.booster.ui.features.tasks.base.analyse.view.BaseAnalyseFragment
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.prompt.AppsAction
import com.melnovio.booster.ui.prompt.PromptTracking

class ApplicationsTaskFragment : BaseAnalyseFragment() {

    companion object {
        fun create() = ApplicationsTaskFragment()
    }

    override fun getAnalyseUi(): AnalyseUi = AnalyseUi.APPLICATIONS

    override fun onAnalyseCompleted() {
        // Completion without a result opens the preparation screen with zero size and no apps.
        router.newRootScreen(ScreenFactory.createPrepareAppsScreen(PrepareApplicationsInputData(0, listOf())))
    }

    override fun showResult(result: ElementsState.Elements) {
        // The size falls back to 0 when it is not a known Size. Only application entries are
        // passed on, and elements of any other type are dropped.
        val size = (result.sizeState as? SizeState.Size)?.totalSize ?: 0L
        router.newRootScreen(ScreenFactory.createPrepareAppsScreen(PrepareApplicationsInputData(size, result.elements.filterIsInstance<ApplicationInfoModel>())))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.logEvent(PromptTracking.appsShowKey(AppsAction.ANALYSE))
        super.onViewCreated(view, savedInstanceState)
    }
}
