package com.melnovio.booster.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.KoinGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnovio.booster.ui.agreement.AgreementDialogFragment
import com.melnovio.booster.ui.features.main.view.MainActivity
import com.melnovio.booster.ui.home.view.HomeMasterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Starts the app from its launcher activity, as a user does, and follows the activities it starts. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = KoinGraph.stop()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get() as FragmentActivity

    private fun startLauncher() = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Waits for the activity that the app starts next and starts it. */
    private fun followToNextActivity(): FragmentActivity {
        for (second in 1..60) {
            idle(1)
            shadowOf(app).nextStartedActivity?.let { return launch(it) }
        }
        throw AssertionError("no activity started")
    }

    /** Taps the interstitial's placeholder, as a user closes the ad. */
    private fun closeInterstitial(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup
        (0 until decor.childCount).map { decor.getChildAt(it) }
            .last { it is TextView && it.text == "Ad" && it.hasOnClickListeners() }.performClick()
    }

    private fun consentDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AgreementDialogFragment>().firstOrNull()

    @Test
    fun firstStartAsksConsentThenShowsTheMainScreenAndASecondStartDoesNot() {
        val splash = startLauncher()
        idle(3)
        val consent = consentDialog(splash)
        assertNotNull(consent)
        consent!!.requireView().findViewById<View>(R.id.btnAccept).performClick()

        val main = followToNextActivity()
        assertTrue(main is MainActivity)
        idle(3)
        // The greeting shows once, after the first consent; Skip leaves it.
        main.findViewById<View>(R.id.btnSkip).performClick()
        idle(1)
        closeInterstitial(main)
        idle(3)

        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(
            listOf(R.id.btnHome, R.id.btnSettings, R.id.btnPremium),
            (0 until navigation.menu.size()).map { navigation.menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
        )
        assertEquals(R.id.btnHome, navigation.selectedItemId)
        assertNotNull(main.findViewById<View>(R.id.progressMemory))

        // A second start skips the consent.
        val secondSplash = startLauncher()
        idle(3)
        assertNull(consentDialog(secondSplash))
        assertTrue(followToNextActivity() is MainActivity)
    }
}
