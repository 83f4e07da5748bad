/*
 * Shows a settings menu screen with one entry and a toolbar. The entry pushes the notification
 * settings screen onto this fragment's router, and the toolbar's navigation button exits it. The
 * router is resolved once and reused by both click handlers.
 */
package com.melnovio.booster.ui.settings_master

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.binding.NotificationsSettingsBinding
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.router.RouterResolver
import com.github.terrakok.cicerone.Router

class SettingsMasterFragment : Fragment(LayoutIds.fragment_settings_master) {

    private val binding: NotificationsSettingsBinding by viewBinding { NotificationsSettingsBinding.bind(it.requireView()) }
    /**
     * lazy defers the RouterResolver lookup to the first click, since only the listeners read this
     * property.
     */
    private val router: Router by lazy { RouterResolver.getSelfRouter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupListeners()

    }

    private fun setupListeners() {
        binding.settingsBox.setOnClickListener {
            router.navigateTo(ScreenFactory.createSettingsNotificationScreen())
        }
        binding.toolbar.setNavigationOnClickListener {
            router.exit()
        }
    }

    companion object {
        fun create() = SettingsMasterFragment()
    }
}
