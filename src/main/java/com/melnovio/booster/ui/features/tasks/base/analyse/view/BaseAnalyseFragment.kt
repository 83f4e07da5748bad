/*
 * Base for analysis screens, where a subclass supplies an AnalyseUi that drives both the view
 * model and the card styling. The view model is created through Koin with the AnalyseUi type as
 * its parameter. onViewCreated first styles the card, then routes the view model's four LiveData
 * streams: progress notifications set the title, a refresh signal leaves the screen, results go to
 * showResult, and errors go to onAnalyseCompleted.
 */
package com.melnovio.booster.ui.features.tasks.base.analyse.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.melnovio.booster.domain.models.analysis.ElementsState
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.binding.AnimationCardBinding
import com.melnovio.booster.ui.features.main.controllers.lazyStatusBarController
import com.melnovio.booster.ui.router.RouterResolver
import com.melnovio.booster.ui.features.tasks.base.analyse.ui.AnalyseUi
import com.melnovio.booster.ui.tasks.base.analyse.viewmodel.BaseAnalyseViewModel
import com.github.terrakok.cicerone.Router
import app.usecase.action.ProgressNotification
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class BaseAnalyseFragment : BaseFragment<BaseAnalyseViewModel>(LayoutIds.fragment_analyse) {
    /**
     * getAnalyseUi() runs on first access to the view model, so a subclass must be able to return
     * it by then.
     */
    override val viewModel: BaseAnalyseViewModel by viewModel { parametersOf(getAnalyseUi().type) }

    abstract fun getAnalyseUi(): AnalyseUi

    /**
     * Resolved on first access, not at construction; in this class that happens when
     * refreshSignalLive emits.
     */
    protected val router: Router by lazy { RouterResolver.getSelfRouter(this) }

    init {
        // Runs during construction, before any lifecycle callback.
        lazyStatusBarController()
    }

    private fun setTitleText(notification: ProgressNotification) {
        // Each progress notification replaces the title with its display name.
        viewBinding.titleApplication.setText(notification.displayName)
    }

    /**
     * Bound to the fragment's view, so it is only usable while that view exists, which is why
     * styling runs from onViewCreated.
     */
    private val viewBinding by viewBinding(AnimationCardBinding::bind)
    /**
     * Called whenever errorLive emits; the error value itself is not passed on.
     */
    abstract  fun onAnalyseCompleted()
    /**
     * Receives each value emitted by taskDoneLive.
     */
    abstract  fun showResult(result: ElementsState.Elements)
    private fun applyAnalyseUi() {
        val analyseUi = getAnalyseUi()
        with(viewBinding) {
            // Background, title and animation resources all come from the subclass's AnalyseUi, so
            // one layout serves different analysis types.
            cardLayout.background = ContextCompat.getDrawable(requireContext(), analyseUi.backgroundRes)
            titleAnimation.text = getString(analyseUi.titleRes)
            animation.setAnimation(analyseUi.animationRes)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, because a recreated view starts again from the unstyled
        // layout.
        applyAnalyseUi()

        // Using viewLifecycleOwner stops these observers with the view and avoids duplicates when
        // the view is recreated.
        viewModel.resultLive.observe(viewLifecycleOwner,{ setTitleText(it)})
        // Any refresh signal exits this screen through the router, and its payload is ignored.
        viewModel.refreshSignalLive.observe(viewLifecycleOwner,{router.exit()})
        viewModel.taskDoneLive.observe(viewLifecycleOwner,{showResult(it)})
        viewModel.errorLive.observe(viewLifecycleOwner,{onAnalyseCompleted()})
    }
}
