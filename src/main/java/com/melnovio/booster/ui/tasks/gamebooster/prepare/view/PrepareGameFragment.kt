/*
 * Shows the games handed over from the analysis step as a clickable list and boosts the tapped
 * game through GameBoostPresenter. newInstance stores the input as a Parcelable in the fragment
 * arguments, and it is read lazily. List items are built off the main thread and then diffed into
 * the adapter.
 */
package com.melnovio.booster.ui.tasks.gamebooster.prepare.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.AppsListBinding
import com.melnovio.booster.ui.tasks.gamebooster.prepare.item.GameInfoItem
import com.melnovio.booster.ui.features.tasks.gamebooster.prepare.models.PrepareGameInputData
import com.melnovio.booster.ui.game.boost.presenter.GameBoostPresenter
import com.melnovio.booster.ui.prompt.GameBoosterAction
import com.melnovio.booster.ui.prompt.PromptAction
import com.melnovio.booster.ui.prompt.PromptTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrepareGameFragment : BaseFragment<GameBoostPresenter>(R.layout.fragment_prepare_game){

    override val viewModel: GameBoostPresenter by viewModel()

    private val viewBinding: AppsListBinding by viewBinding(AppsListBinding::bind)

    private val adapter = ItemAdapter<GameInfoItem>()

    /**
     * Throws IllegalStateException when ARG_INPUT is absent or holds another type, and
     * requireArguments also throws when no arguments bundle was set.
     */
    private val input by lazy {
        requireArguments().getParcelable<Parcelable>(ARG_INPUT) as? PrepareGameInputData ?: error("can't get $ARG_INPUT from arguments")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent(PromptTracking.gameBoosterShowKey(GameBoosterAction.PREPARE))
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        val recyclerView = viewBinding.appsList
        with(FastAdapter.with(adapter)) {
            // Logs the fix click, starts the boost for the tapped item and returns true to mark
            // the click as handled.
            onClickListener = { _, _, item, _ ->
                Analytics.logEvent(PromptTracking.gameBoosterClickKey(GameBoosterAction.PREPARE, PromptAction.FIX))
                viewModel.boostGame(item)
                true
            }
            // The adapter is attached below before this coroutine finishes, so the list starts
            // empty and fills once the items are set.
            lifecycleScope.launch {
                val items = withContext(Dispatchers.IO) {
                    input.games.map { model ->
                        GameInfoItem(model)
                    }
                }
                // Runs back on lifecycleScope's main dispatcher and diffs the new items against
                // the adapter's current ones.
                FastAdapterDiffUtil.set(adapter, items)
            }
            recyclerView.adapter = this
        }
    }

    companion object {

        private const val ARG_INPUT = "ARG_INPUT"

        fun newInstance(
            input: PrepareGameInputData
        ) = PrepareGameFragment().apply {
            // Storing the input in the arguments lets input read it back after the fragment is
            // recreated.
            arguments = bundleOf(ARG_INPUT to input)
        }
    }
}
