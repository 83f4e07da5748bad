package com.daltato.core_ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.daltato.core_ui.viewmodel.BaseViewModel

/** A fragment with its layout and the view model that drives it. */
abstract class BaseFragment<VM : BaseViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    abstract val viewModel: VM
}
