/*
 * A status row that inflates its layout into itself, finds the title, icon and progress bar, and
 * fills the title from XML attributes. setLoading then swaps the icon and the progress bar so that
 * only one of them shows.
 */
package com.melnovio.booster.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.ResStyleable
import com.melnovio.booster.ui.ViewIds

/**
 * The default style values are kept as fields because setValuesFromAttrs needs them after the
 * superclass constructor has run.
 */
class LoadingStatusView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = 0
) : FrameLayout(context, set, defStyleAttr, defStyleRes) {

    private val rootView: View
    private val titleView: TextView
    private val iconView: ImageView
    private val progressBar: ProgressBar

    private val titleAttr: Int

    init {
        // Passing this as the parent attaches the layout to this view, so the returned view is
        // this layout itself and the lookups below search its new children.
        rootView = inflate(context, LayoutIds.view_loading_status, this)

        titleView = rootView.findViewById(ViewIds.tvTitle)
        iconView = rootView.findViewById(ViewIds.imgDraw)
        progressBar = rootView.findViewById(ViewIds.progressBar)

        // This must be assigned before setValuesFromAttrs runs, because that method reads it.
        titleAttr = ResStyleable.LoadingStatusView_statusTitle
        set?.let { setValuesFromAttrs(it) }
    }

    private fun setValuesFromAttrs(set: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            set,
            ResStyleable.LoadingStatusView,
            defStyleAttr,
            defStyleRes
        )

        // If an AttributeSet exists but has no title, the text is cleared to empty instead of
        // keeping the layout's text.
        titleView.text = if (typedArray.hasValue(titleAttr)) typedArray.getString(titleAttr) else ""
        // Recycling returns the array to a shared pool, so it must not be read after this point.
        typedArray.recycle()
    }

    /**
     * Passing true shows the spinner and hides the icon, and false does the reverse. GONE also
     * frees the space the hidden view took.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            iconView.visibility = GONE
            progressBar.visibility = VISIBLE
        } else {
            iconView.visibility = VISIBLE
            progressBar.visibility = GONE
        }
    }
}
