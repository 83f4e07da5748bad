package com.daltato.core_ui.toolbar

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.appbar.MaterialToolbar
import androidx.core.view.children

@SuppressLint("RestrictedApi")
fun MaterialToolbar.tintNavigationIcon(color: Int) {
    for (i in children) {
        // Only children of type AppCompatImageButton are tinted. Others are left as they are.
        if (i is AppCompatImageButton) {
            i.imageTintList = ColorStateList.valueOf(color)
            i.refreshDrawableState()
        }
    }
}
