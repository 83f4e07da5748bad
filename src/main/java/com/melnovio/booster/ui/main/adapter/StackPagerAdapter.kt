/*
 * Serves one page per StackScreen value to a ViewPager2, in the enum's declaration order, so a
 * page index equals that screen's position in StackScreen.values().
 */
package com.melnovio.booster.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnovio.booster.ui.features.stack.models.StackScreen
import com.melnovio.booster.ui.stack.StackFragment

class StackPagerAdapter(
    fragmentManager : FragmentManager,
    lifecycle : Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle){

    /**
     * Each StackFragment is built once, when the adapter is constructed, and the same instance is
     * returned whenever that position is requested.
     */
    private val fragments = StackScreen.values().map { StackFragment.Companion.newInstance(it) }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size
}
