/*
 * Hosts its own navigation stack inside a child fragment container. A toolbar and a status bar
 * strip are styled from a parcelable UI model kept in its arguments. A private Cicerone router is
 * exposed as router for child screens. The navigator is attached on resume and removed on pause,
 * so commands reach the child fragment manager only while the fragment is resumed. On creation it
 * makes the status bar transparent for its lifetime, and the toolbar's back button leaves through
 * the parent router.
 */
package com.melnovio.booster.ui.taskholder

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.toolbar.tintNavigationIcon
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.ViewIds
import com.melnovio.booster.ui.router.RouterProvider
import com.melnovio.booster.ui.router.RouterResolver
import com.melnovio.booster.ui.binding.FragmentHostBinding
import com.melnovio.booster.ui.features.main.controllers.startTransparentSession
import com.melnovio.booster.ui.features.main.controllers.lazyStatusBarController
import com.melnovio.booster.ui.navigation.holder.ui.NavigationHolderUi
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

open class TaskHolderFragment : Fragment(LayoutIds.fragment_task_holder), RouterProvider {

    /**
     * Read lazily on first use. It throws when the argument is missing or is not a
     * NavigationHolderUi, so instances must come from newInstance.
     */
    private val uiModel: NavigationHolderUi by lazy {
        (requireArguments().getParcelable<Parcelable>("ARG_UI") as? NavigationHolderUi)
            ?: throw IllegalStateException("can't draw ui without ui model")
    }

    /**
     * Set only by newInstance and not kept in arguments; a fragment that the system recreates
     * keeps the child screens that its fragment manager restores and does not read it.
     */
    private lateinit var startScreen: FragmentScreen

    private val viewBinding by viewBinding<TaskHolderFragment, FragmentHostBinding>(
        FragmentHostBinding::bind
    )

    /**
     * Each instance creates its own Cicerone, so screens inside this holder navigate separately
     * from the parent's stack.
     */
    private val cicerone = Cicerone.create()

    /**
     * Used only by the toolbar's back action, which exits this whole holder instead of popping a
     * child screen.
     */
    private val parentRouter by RouterResolver.parentRouter(this)

    private val statusBarController by lazyStatusBarController()

    /**
     * Built lazily because requireActivity needs an attached fragment. Screens are placed into the
     * container view through childFragmentManager.
     */
    private val containerNavigator: AppNavigator by lazy {
        AppNavigator(
            requireActivity(),
            ViewIds.fragmentContainerView,
            childFragmentManager
        )
    }


    companion object {

        fun newInstance(ui: NavigationHolderUi, startScreen: FragmentScreen): TaskHolderFragment =
            TaskHolderFragment().apply {
                arguments = bundleOf("ARG_UI" to ui)
                this.startScreen = startScreen
            }
    }

    override val router: Router get() = cicerone.router


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate so the observer receives this fragment's own resume and destroy
        // events. This is also when the controller lookup first runs, so a matching target,
        // ancestor or activity must exist by then.
        statusBarController.startTransparentSession(lifecycle)
    }

    override fun onPause() {
        // Detached before super.onPause so no navigation command touches the child fragment
        // manager once the fragment stops being resumed.
        cicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        // Pairs with the removal in onPause, so the navigator is attached again on every resume.
        cicerone.getNavigatorHolder().setNavigator(containerNavigator)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation but a restored one, so the start screen is passed to the
        // router again after each view rebuild.
        if (savedInstanceState == null) router.newRootScreen(startScreen)
        setupToolbar()
    }

    private fun setupToolbar() {
        val ui = uiModel
        // One drawable instance is assigned to both the toolbar and the status bar strip, so the
        // two always show the same background.
        val background = ContextCompat.getDrawable(requireContext(), ui.backgroundRes)
        viewBinding.toolbar.apply {
            tintNavigationIcon(Color.WHITE)
            setNavigationOnClickListener {
                parentRouter.exit()
            }
            title = getString(ui.titleRes)
            this.background = background
        }
        viewBinding.statusBar.apply {
            this.background = background
        }
    }
}
