package com.melnovio.booster.ui.settings_master

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.databinding.FragmentSettingsMasterBinding
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.router.RouterResolver
import app.navigation.host.api.PermissionHost

class SettingsMasterFragment : Fragment(LayoutIds.fragment_settings_master) {

    private val binding: FragmentSettingsMasterBinding by viewBinding { FragmentSettingsMasterBinding.bind(it.requireView()) }
    /**
     * lazy defers the router lookup to the first click, when the fragment is attached and has a
     * view, instead of construction time.
     */
    private val router: PermissionHost by lazy { RouterResolver.getSelfRouter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupListeners()

    }

    private fun setupListeners() {
        binding.settingsBox.setOnClickListener {
            router.navigateTo(ScreenFactory.createSettingsScreen())
        }
        binding.toolbar.setNavigationOnClickListener {
            router.navigateBack()
        }
    }

    /**
     * The factory takes no arguments, so the fragment has no arguments bundle to restore.
     */
    companion object {
        fun create() = SettingsMasterFragment()
    }
}
