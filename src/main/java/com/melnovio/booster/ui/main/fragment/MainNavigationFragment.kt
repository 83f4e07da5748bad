/*
 * Hosts the main screen, a ViewPager2 with one page per StackScreen that only the bottom
 * navigation bar can switch. The view model drives the UI. Its stackScreen value sets the selected
 * menu item, and the bar's item-selected listener turns that into a pager page. Its premium flag
 * hides the premium item, and its alert values open dialogs. Through StackScreenRouterProvider,
 * the fragment also gives each stack its root screen.
 */
package com.melnovio.booster.ui.main.fragment

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.ViewIds
import com.melnovio.booster.ui.alert.AlertDialogLauncher
import com.melnovio.booster.ui.binding.MainNavigationBinding
import com.melnovio.booster.ui.features.stack.models.StackScreen
import com.melnovio.booster.ui.main.adapter.StackPagerAdapter
import com.melnovio.booster.ui.main_navigation.viewmodel.MainNavigationViewModel
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.router.StackScreenRouterProvider
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainNavigationFragment : BaseFragment<MainNavigationViewModel>(LayoutIds.fragment_main_navigation),
    StackScreenRouterProvider{

    override val viewModel : MainNavigationViewModel by viewModel()
    private val viewBinding : MainNavigationBinding by viewBinding(MainNavigationBinding::bind)

    /**
     * The when covers all three StackScreen values, so adding an enum value makes this stop
     * compiling until a root screen is chosen for it.
     */
    override fun getRootScreen(stackScreen: StackScreen): FragmentScreen {
        return when(stackScreen){
            StackScreen.HOME -> ScreenFactory.createHomeMasterScreen()
            StackScreen.SETTINGS -> ScreenFactory.createMoreMasterScreen()
            StackScreen.PREMIUM -> ScreenFactory.createPremiumScreen(false)
        }
    }

    private fun selectScreen(screen: StackScreen){
        // The page index is the screen's position in values(), which matches the adapter's page
        // order. Passing false jumps to the page without a scroll animation.
        viewBinding.viewPager.setCurrentItem(StackScreen.values().indexOf(screen), false)
    }

    // Menu items are matched to stack screens by their item id
    private fun setupBottomNavigation(){
        viewBinding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            val screen : StackScreen? = StackScreen.values().firstOrNull { it.menuItemId == item.itemId }
            val result = screen != null
            if(screen != null){
                selectScreen(screen)
            }
            return@setOnNavigationItemSelectedListener result
        }
    }

    private fun setupViewPager(){
        viewBinding.viewPager.let {
            it.adapter = StackPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            // A limit equal to the page count keeps every stack's fragment alive, so switching
            // tabs does not rebuild a stack. With three screens, all three stay loaded.
            it.offscreenPageLimit = StackScreen.values().size
            // Swiping is off, so the bottom bar is the only way to change pages.
            it.isUserInputEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.logEvent("SHOW_MAIN")
        // The adapter and listener are set up before the observers. A stackScreen value selects a
        // menu item, and that relies on both already being in place.
        setupViewPager()
        setupBottomNavigation()
        viewModel.premium.observe(viewLifecycleOwner, {
            // The premium item is shown only while premium is false.
            viewBinding.bottomNavigation.menu.findItem(ViewIds.btnPremium).isVisible = !it
        })
        viewModel.stackScreen.observe(viewLifecycleOwner, {
            viewBinding.bottomNavigation.selectedItemId = it.menuItemId
        })
        viewModel.alert.observe(viewLifecycleOwner, {
            AlertDialogLauncher.show(childFragmentManager, it)
        })
    }

    companion object{
        fun newInstance() = MainNavigationFragment()
    }
}
