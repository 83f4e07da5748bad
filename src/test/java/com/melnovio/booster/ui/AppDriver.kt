package com.melnovio.booster.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melnovio.booster.ui.agreement.AgreementDialogFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/** Drives the app as a user does: from the launcher activity, through the activities it starts. */
object AppDriver {
    val app get() = RuntimeEnvironment.getApplication()

    /** Lets [seconds] pass on the main thread, giving background work a moment each second. */
    fun idle(seconds: Long = 1) = repeat(seconds.toInt()) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    /** Runs the main looper while work on other threads (Room, Dispatchers.IO) goes on, until [done] holds. */
    fun idleUntil(rounds: Int = 50, done: () -> Boolean = { false }): Boolean {
        for (round in 1..rounds) {
            if (done()) return true
            Thread.sleep(20)
            idle(1)
        }
        return done()
    }

    private val controllers = mutableMapOf<Activity, ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().also { controllers[it.get()] = it }.get() as FragmentActivity

    /** Recreates [activity] as Android does after a rotation, and returns the new instance. */
    fun recreate(activity: Activity): FragmentActivity =
        controllers.remove(activity)!!.recreate().also { controllers[it.get()] = it }.get() as FragmentActivity

    fun startLauncher() = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Waits for the app's own activity that the app starts next and starts it. */
    fun followToNextActivity(): FragmentActivity {
        for (second in 1..60) {
            idle(1)
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }?.let { return launch(it) }
        }
        throw AssertionError("no activity started")
    }

    fun consentDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AgreementDialogFragment>().firstOrNull()

    /** Taps the interstitial's placeholder where one shows, as a user closes the ad. */
    fun closeInterstitial(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup
        (0 until decor.childCount).map { decor.getChildAt(it) }
            .lastOrNull { it is TextView && it.text == "Ad" && it.hasOnClickListeners() }?.performClick()
    }

    /** A first start: accepts the consent, skips the greeting; returns the main activity on its tabs. */
    fun startToMainScreen(): FragmentActivity {
        val splash = startLauncher()
        idle(3)
        consentDialog(splash)!!.requireView().findViewById<View>(R.id.btnAccept).performClick()
        val main = followToNextActivity()
        idle(3)
        main.findViewById<View>(R.id.btnSkip).performClick()
        idle(1)
        closeInterstitial(main)
        idle(3)
        return main
    }

    /** Every fragment shown now, parents before their children. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }
}
