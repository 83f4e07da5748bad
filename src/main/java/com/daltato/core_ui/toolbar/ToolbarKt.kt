package com.daltato.core_ui.toolbar

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import androidx.appcompat.widget.l_2
import com.google.android.material.appbar.MaterialToolbar
import g.i.m.w

@SuppressLint("RestrictedApi")
fun MaterialToolbar.setNavigationIconColor(color: Int) {
    for (i in w.a(this)) {
        // Only children of type l_2 are tinted. Others are left as they are.
        if (i is l_2) {
            i.imageTintList = ColorStateList.valueOf(color)
            i.refreshDrawableState()
        }
    }
}
