package com.daltato.core_ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.daltato.core_ui.viewmodel.BaseViewModel

/** A dialog fragment with its layout and the view model that drives it. */
abstract class BaseDialogFragment<VM : BaseViewModel>(@LayoutRes layoutId: Int) : DialogFragment(layoutId) {
    abstract val viewModel: VM
}
