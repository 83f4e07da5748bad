/*
 * A single-label view that inflates its layout into itself and sets its one text from the title
 * attribute. It reads that attribute through its styleable, using the stored default style
 * attribute and resource.
 */
package com.melnovio.booster.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.ResStyleable
import com.melnovio.booster.ui.ViewIds

class PremiumPointView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = 0
) : FrameLayout(context, set, defStyleAttr, defStyleRes) {

    private val rootView: View
    private val titleView: TextView

    private val titleAttr: Int

    init {
        rootView = inflate(context, LayoutIds.view_premium_point, this)

        titleView = rootView.findViewById(ViewIds.tvTitle)

        titleAttr = ResStyleable.PremiumPointView_premiumPointTitle
        // This call runs last because setValuesFromAttrs reads both titleView and titleAttr, which
        // must already be assigned.
        set?.let { setValuesFromAttrs(it) }
    }

    private fun setValuesFromAttrs(set: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            set,
            ResStyleable.PremiumPointView,
            defStyleAttr,
            defStyleRes
        )

        // When an AttributeSet is present but lacks the title, the text is cleared to empty.
        titleView.text = if (typedArray.hasValue(titleAttr)) typedArray.getString(titleAttr) else ""
        // The array goes back to the pool here and must not be used afterwards.
        typedArray.recycle()
    }
}
