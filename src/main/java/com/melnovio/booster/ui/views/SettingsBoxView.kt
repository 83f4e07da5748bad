/*
 * A settings row with a title, an optional description and an optional icon, all taken from XML
 * attributes. The constructor finds the three children and stores the styleable indices. It then
 * calls setValuesFromAttrs, which fills each child and hides the optional ones that have no value.
 * No public methods are shown, so callers cannot change the content after the view is created.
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

class SettingsBoxView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = 0
) : FrameLayout(context, set, defStyleAttr, defStyleRes) {

    private val rootView: View
    private val titleView: TextView
    private val descView: TextView
    private val iconView: ImageView

    private val titleAttr: Int
    private val descAttr: Int
    private val iconAttr: Int

    init {
        rootView = inflate(context, LayoutIds.view_settings_box, this)

        titleView = rootView.findViewById(ViewIds.tvTitle)
        descView = rootView.findViewById(ViewIds.tvDesc)
        iconView = rootView.findViewById(ViewIds.imgIcon)

        titleAttr = ResStyleable.SettingsBoxView_boxTitle
        descAttr = ResStyleable.SettingsBoxView_boxDesc
        iconAttr = ResStyleable.SettingsBoxView_boxIcon

        // With no AttributeSet nothing is hidden, so the description and icon show whatever the
        // layout defines.
        set?.let { setValuesFromAttrs(it) }
    }

    private fun setValuesFromAttrs(set: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            set,
            ResStyleable.SettingsBoxView,
            defStyleAttr,
            defStyleRes
        )

        titleView.text = if (typedArray.hasValue(titleAttr)) typedArray.getString(titleAttr) else ""
        // A missing description hides its view with GONE, so no blank gap is left. The title has
        // no such branch and is only cleared.
        if (typedArray.hasValue(descAttr)) {
            descView.text = typedArray.getString(descAttr)
        } else {
            descView.visibility = GONE
        }

        // The icon follows the same rule: the drawable is set when it is given, and otherwise the
        // view is taken out of the layout.
        if (typedArray.hasValue(iconAttr)) {
            iconView.setImageDrawable(typedArray.getDrawable(iconAttr))
        } else {
            iconView.visibility = GONE
        }
        typedArray.recycle()
    }
}
