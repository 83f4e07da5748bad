/*
 * Shows the agreement text as a frameless full-screen dialog and reports acceptance to a host.
 * onCreate logs the show event and applies the full-screen style. onViewCreated then stretches the
 * window, wires the accept button and renders the HTML title with clickable links. Accept logs a
 * click, calls onApply on the resolved listener and dismisses the dialog. Because the listener is
 * resolved lazily, a missing host only surfaces on the first click.
 */
package com.melnovio.booster.ui.agreement

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.ConsentBinding
import com.melnovio.booster.ui.prompt.PromptAction
import com.melnovio.booster.ui.prompt.PromptTracking

class AgreementDialogFragment : DialogFragment() {

    /**
     * Implemented by whichever host should react when the user accepts.
     */
    interface Listener {
        fun onApply()

    }

    // Looks up the listener in the target fragment, then the parent fragments, then the activity.
    private val listener: Listener by lazy {
        // A target fragment counts only if it implements Listener; otherwise the search moves on
        // to parents.
        val target = if (targetFragment != null) {
            Log.i("123", "target??? ${targetFragment!!::class.java.simpleName}")
            if (Listener::class.java.isInstance(targetFragment)) {
                targetFragment as Listener
            } else {
                null
            }
        } else {
            null
        }
        when {
            target != null -> {
                target
            }
            else -> {
                var foundFragment: Fragment = this
                // Climbs the ancestors until one implements Listener or no parent is left; with no
                // parent at all, foundFragment stays this dialog.
                do {
                    val parentFragment = foundFragment.parentFragment
                    if (parentFragment != null) {
                        foundFragment = parentFragment
                        if (Listener::class.java.isInstance(foundFragment)) {
                            break
                        }
                    } else break
                } while (true)

                // Checked again because the loop also stops at the topmost ancestor when none
                // matched; this dialog is not a Listener, so the activity is tried next.
                if (Listener::class.java.isInstance(foundFragment)) {
                    foundFragment as Listener?
                } else if (Listener::class.java.isInstance(activity)) {
                    activity as Listener?
                } else {
                    null
                }
            }
        } ?: throw IllegalStateException("No targetFragment, neither parentFragment (or activity)" +
                " implements listener ${Listener::class.java.simpleName}")
    }

    /**
     * Binds the inflated view, so binding is only readable once onCreateView has returned a view.
     */
    private val binding by viewBinding { fragment: Fragment ->
        ConsentBinding.bind(fragment.requireView())
    }

    private fun bindApplyButton() {
        binding.acceptButton.setOnClickListener {
            Analytics.logEvent(PromptTracking.gdprClickKey(PromptAction.APPLY))

            // onApply runs before dismiss, while the dialog is still attached.
            listener.onApply()
            dismiss()
        }
    }

    private fun setupTitle() {
        with(binding.consentText) {
            movementMethod = LinkMovementMethod.getInstance()
            // LinkMovementMethod, set first, makes the link spans in the parsed HTML respond to
            // taps.
            text = Html.fromHtml(context.getString(R.string.agreement_title))
        }
    }

    private fun makeFullScreen() {
        dialog?.run {
            showsDialog = false
            // FLAG_FULLSCREEN hides the status bar, and the MATCH_PARENT layout covers the whole
            // screen.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent("SHOW_GDRP")

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_agreement, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        makeFullScreen()
        bindApplyButton()
        setupTitle()
    }

    companion object {
        fun newInstance() = AgreementDialogFragment()
    }
}
