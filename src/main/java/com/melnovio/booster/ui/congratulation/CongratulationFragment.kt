/*
 * Shows a congratulation screen whose OK button logs a click event and leaves the screen through
 * the router from getSelfRouter.
 */
package com.melnovio.booster.ui.congratulation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.CongratulationDialogBinding
import com.melnovio.booster.ui.router.getSelfRouter

class CongratulationFragment : Fragment(R.layout.fragment_congratulation) {

    private val binding by viewBinding { fragment: Fragment ->
        CongratulationDialogBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Wired here because the binding delegate reads requireView, which exists only after the
        // view is created.
        binding.btnOk.setOnClickListener {
            Analytics.logEvent("CLICK_CONGRATULATION_OK")
            getSelfRouter().exit()
        }
    }

    companion object {
        fun newInstance() = CongratulationFragment()
    }
}
