/*
 * Hosts one navigation stack inside a fragment. The StackScreen argument selects a Cicerone from
 * Koin by scope name, and its router drives an AppNavigator that places screens into the child
 * fragment manager. The navigator is attached to the Cicerone's holder only between onResume and
 * onPause. When the view is created, the root screen is requested from the nearest
 * StackScreenRouterProvider and set with newRootScreen. A back callback bound to the view
 * lifecycle then pops inside the stack or hands the press back to the activity. Instances must
 * come from newInstance, because stackScreen requires the argument.
 */
package com.melnovio.booster.ui.stack

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.features.stack.models.StackScreen
import com.melnovio.booster.ui.router.RouterProvider
import com.melnovio.booster.ui.router.StackScreenRouterProvider
import com.melnovio.booster.ui.navigation.StackScope
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class StackFragment : Fragment(R.layout.fragment_stack), RouterProvider {

    companion object {
        private const val ARG_STACK = "ARG_STACK"

        /**
         * Stores the screen in the fragment arguments, which stackScreen reads on every access.
         */
        fun newInstance(stackScreen: StackScreen): StackFragment =
            StackFragment().apply {
                arguments = bundleOf(
                    ARG_STACK to stackScreen
                )
            }
    }

    /**
     * Lazy because requireActivity only works after attach; the first use is in onResume.
     */
    private val navigator: AppNavigator by lazy {
        AppNavigator(
            requireActivity(),
            R.id.fragmentContainerView,
            childFragmentManager,
        )
    }

    // this stack's Cicerone, taken from Koin by the stack's scope name
    private val cicerone: Cicerone<Router> by lazy {
        val scope = when (stackScreen) {
            StackScreen.HOME -> StackScope.Home
            StackScreen.SETTINGS -> StackScope.Settings
            StackScreen.PREMIUM -> StackScope.Premium
        }
        getKoin().get<Cicerone<Router>>(named(scope.name))
    }

    override val router: Router by lazy {
        cicerone.router
    }

    /**
     * Throws if the arguments are missing; the cast fails if the stored value is not a
     * StackScreen.
     */
    private val stackScreen: StackScreen
        get() = requireArguments().get(ARG_STACK) as StackScreen

    // looked up in the target fragment, then in the parent fragments, then in the activity
    private val rootScreenProvider: StackScreenRouterProvider by lazy {
        if (targetFragment != null) {
            val targetClassName = targetFragment!!.javaClass.simpleName
            Log.i("123", "target??? $targetClassName")
        }
        var listener = if (targetFragment is StackScreenRouterProvider) targetFragment as StackScreenRouterProvider else null
        var fragment = this as Fragment
        // Walks up one parent per pass and stops at the first provider. Example: if the parent is
        // not a provider but the grandparent is, the grandparent is used. With no parent left, it
        // checks the activity and exits, which leaves listener null when the activity is not a
        // provider either.
        while (listener == null) {
            if (fragment.parentFragment == null) {
                if (activity is StackScreenRouterProvider) {
                    listener = activity as StackScreenRouterProvider
                }
                break
            }
            fragment = fragment.requireParentFragment()
            if (fragment is StackScreenRouterProvider) {
                listener = fragment
                break
            }
        }

        listener ?: run {
            val className = StackScreenRouterProvider::class.java.simpleName

            // Throws IllegalStateException on first use of rootScreenProvider when nothing implements it.
            error("No targetFragment, neither parentFragment (or activity) implements listener $className")
        }
    }

    private fun setupNavigation() {
        // Runs on every view creation, so each rebuilt view starts its stack again at the root
        // screen.
        router.newRootScreen(
            rootScreenProvider.getRootScreen(stackScreen)
        )

        val activity = requireActivity()
        activity
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                val fragmentManager =
                    childFragmentManager
                // More than one child back-stack entry means there is still a screen in this stack
                // to return to, so the press stays inside the stack.
                if (fragmentManager.backStackEntryCount > 1) {
                    isEnabled = true
                    router.exit()
                } else {
                    // Disabled while forwarding, otherwise onBackPressed would dispatch back into
                    // this same callback; enabled again for the screens opened later.
                    isEnabled = false
                    activity.onBackPressed()
                    isEnabled = true
                }
            }
    }

    override fun onPause() {
        // Mirrors onResume, which passes navigator to the same holder.
        cicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        // Navigation commands reach the screen only while a navigator is set, which is from here
        // until onPause.
        cicerone.getNavigatorHolder().setNavigator(navigator)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupNavigation()
    }
}
