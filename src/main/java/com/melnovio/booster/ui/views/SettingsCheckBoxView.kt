/*
 * A settings row with a title, an optional description and a checkbox. Construction inflates the
 * layout into this view, finds the children and applies the title and description from XML
 * attributes, hiding the description when none is given. Callers then set the checkbox through
 * setChecked and observe changes through setOnCheckedChangeListener, which passes them only the
 * new checked state.
 */
package com.melnovio.booster.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.ResStyleable
import com.melnovio.booster.ui.ViewIds

class SettingsCheckBoxView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = 0
) : FrameLayout(context, set, defStyleAttr, defStyleRes) {

    private val rootView: View
    private val titleView: TextView
    private val descView: TextView
    private val checkBox: CheckBox

    private val titleAttr: Int
    private val descAttr: Int

    init {
        rootView = inflate(context, LayoutIds.view_settings_checkbox, this)

        titleView = rootView.findViewById(ViewIds.tvTitle)
        descView = rootView.findViewById(ViewIds.tvDesc)
        checkBox = rootView.findViewById(ViewIds.checkBox)

        titleAttr = ResStyleable.SettingsCheckBoxView_checkBoxTitle
        descAttr = ResStyleable.SettingsCheckBoxView_checkBoxDesc

        // Without an AttributeSet, the title and description keep the layout's text and the
        // description stays visible.
        set?.let { setValuesFromAttrs(it) }
    }

    private fun setValuesFromAttrs(set: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            set,
            ResStyleable.SettingsCheckBoxView,
            defStyleAttr,
            defStyleRes
        )

        titleView.text = if (typedArray.hasValue(titleAttr)) typedArray.getString(titleAttr) else ""
        // A missing description is removed with GONE so the row has no empty line. The title is
        // only cleared.
        if (typedArray.hasValue(descAttr)) {
            descView.text = typedArray.getString(descAttr)
        } else {
            descView.visibility = GONE
        }
        typedArray.recycle()
    }

    /**
     * The lambda is wrapped in CheckedChangeListener. The checkbox keeps a single listener, so a
     * second call replaces the first.
     */
    fun setOnCheckedChangeListener(listener: (isChecked: Boolean) -> Unit) {
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(listener))
    }

    /**
     * If this changes the state, any listener that is already registered fires here too, not only
     * on user taps.
     */
    fun setChecked(isChecked: Boolean) {
        checkBox.isChecked = isChecked
        // Skip the check animation so the state shows at once
        checkBox.jumpDrawablesToCurrentState()
    }

    /**
     * This adapts the Kotlin lambda to the platform listener interface and drops the button
     * argument, so callers see only the boolean.
     */
    private class CheckedChangeListener(private val listener: (isChecked: Boolean) -> Unit) :
        CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            listener.invoke(isChecked)
        }
    }
}
