/*
 * A compound view that inflates its layout into itself and sets its title, icon and background
 * from XML attributes. The constructor finds the child views and stores the styleable indices
 * first. It then hands the AttributeSet to setValuesFromAttrs, which resolves each value from the
 * XML, then from the default style attribute, then from the default style resource.
 */
package com.melnovio.booster.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.ResStyleable
import com.melnovio.booster.ui.ViewIds

class OperationButtonView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = 0
) : FrameLayout(context, set, defStyleAttr, defStyleRes) {

    private val rootView: View
    private val titleView: TextView
    private val iconView: ImageView

    private val titleAttr: Int
    private val iconAttr: Int
    private val backgroundAttr: Int

    init {
        rootView = inflate(context, LayoutIds.view_operation_btn, this)
        titleView = rootView.findViewById(ViewIds.tvTitle)
        iconView = rootView.findViewById(ViewIds.imgIcon)

        titleAttr = ResStyleable.OperationButtonView_operationTitle
        iconAttr = ResStyleable.OperationButtonView_operationIcon
        backgroundAttr = ResStyleable.OperationButtonView_operationBackground

        // Without an AttributeSet, as when the view is built in code, nothing is applied and the
        // layout's own text, icon and background stay.
        set?.let { setValuesFromAttrs(it) }
    }

    private fun setValuesFromAttrs(set: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            set,
            ResStyleable.OperationButtonView,
            defStyleAttr,
            defStyleRes
        )

        // An absent title is cleared to empty.
        titleView.text = if (typedArray.hasValue(titleAttr)) typedArray.getString(titleAttr) else ""
        // The icon and background change only when given, so otherwise the layout's defaults
        // remain.
        if (typedArray.hasValue(iconAttr)) {
            iconView.setImageDrawable(typedArray.getDrawable(iconAttr))
        }
        if (typedArray.hasValue(backgroundAttr)) {
            // rootView is this view itself, so the drawable replaces this view's own background
            // rather than a child's.
            rootView.background = typedArray.getDrawable(backgroundAttr)
        }
        typedArray.recycle()
    }
}
