/*
 * Shows an about screen. onViewCreated fills the version label with the version string resource
 * formatted with a fixed text. It then sets up two taps: one opens the policy string as a URI with
 * ACTION_VIEW, and the toolbar's navigation button leaves the screen through the router.
 */
package com.melnovio.booster.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.StringResourceIds
import com.melnovio.booster.ui.binding.AboutBinding
import com.melnovio.booster.ui.router.RouterResolver

class AboutFragment : Fragment(LayoutIds.fragment_about) {

    private val binding: AboutBinding by viewBinding { AboutBinding.bind(it.requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvVersion.text = getString(StringResourceIds.version, "1.16")
        binding.tvPolicy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResourceIds.policy))))
        }
        binding.toolbar.setNavigationOnClickListener {
            // The router is looked up again on each tap rather than kept in a field.
            RouterResolver.getSelfRouter(this).exit()
        }
    }

    companion object {
        fun create() = AboutFragment()
    }
}
