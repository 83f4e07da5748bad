/*
 * Tests the rotation of the alerts that the main screen shows on each start. The ALERT_STORAGE
 * preferences are seeded so that the last alert was the spam blocker. The next starts then show
 * premium, rating and spam blocker in turn. Before each start the test backdates the last alert
 * time. It then taps each alert's button and checks the effect: a tab switch, a store intent plus
 * a stored flag, and a round trip through the listener settings.
 */
package com.melnovio.booster.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.KoinGraph
import app.data.repository.GreetingSettings
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.followToNextActivity
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.startLauncher
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.alert.premium.PremiumDialog
import com.melnovio.booster.ui.congratulation.CongratulationFragment
import com.melnovio.booster.ui.features.notification.manager.NotificationService
import com.melnovio.booster.ui.features.notification.manager.list.NotificationListFragment
import com.melnovio.booster.ui.features.premium.view.PremiumFragment
import com.melnovio.booster.ui.rating.dialog.RatingDialog
import com.melnovio.booster.ui.spamblocker.dialog.SpamBlockerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    @After
    fun tearDown() = KoinGraph.stop()

    /** Six hours pass since the last alert. */
    private fun sixHoursPass() {
        // commit writes synchronously, so the backdated time is stored before the next start reads
        // it.
        app.getSharedPreferences("ALERT_STORAGE", Context.MODE_PRIVATE).edit()
            .putLong("KEY_LAST_TIME", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(6))
            .commit()
    }

    /**
     * single() fails the test when the dialog is missing or shown more than once.
     */
    private inline fun <reified T> dialog(main: FragmentActivity): T = fragments(main).filterIsInstance<T>().single()

    @Test
    fun alertsTakeTurnsAndDoWhatTheySay() {
        // Premium: the try button opens the Premium tab.
        app.getSharedPreferences("ALERT_STORAGE", Context.MODE_PRIVATE).edit().putString("KEY_LAST_ALERT", "SPAM_BLOCKER").commit()
        sixHoursPass()
        // The first start goes through consent and greeting, and the premium alert shows on the
        // main screen reached this way.
        var main = startToMainScreen()
        dialog<PremiumDialog>(main).requireView().findViewById<View>(R.id.btnTry).performClick()
        idle(3)
        assertEquals(R.id.btnPremium, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        // After Try, the Premium tab is selected and the dialog is gone.
        assertNull(fragments(main).filterIsInstance<PremiumDialog>().firstOrNull())

        // Six hours later, rating: five stars open the store listing and stop the rating alert.
        sixHoursPass()
        // Later starts launch the launcher again and follow it to a new main activity, which
        // replaces main.
        startLauncher()
        main = followToNextActivity()
        idle(3)
        val rating = dialog<RatingDialog>(main).requireView()
        // Five stars are set on the bar before Send, which leads to the store listing.
        rating.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        rating.findViewById<View>(R.id.btnSend).performClick()
        idle(2)
        // The store intent is taken from the application's shadow and carries a market URI with
        // the app's own package name.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(fragments(main).filterIsInstance<RatingDialog>().isEmpty())
        assertTrue(app.getSharedPreferences("ALERT_STORAGE", Context.MODE_PRIVATE).getBoolean("KEY_IS_BLOCKED_RATING", false))

        // Then the spam blocker, which sends the user to the listener settings and opens the
        // notification cleaner once listener access is granted there.
        sixHoursPass()
        startLauncher()
        main = followToNextActivity()
        idle(3)
        dialog<SpamBlockerDialog>(main).requireView().findViewById<View>(R.id.btnApply).performClick()
        // Apply starts the listener settings for a result, so the intent is read from the
        // activity's shadow.
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.action)
        // Grants listener access by writing the service's flattened component into
        // enabled_notification_listeners before the result is delivered.
        Settings.Secure.putString(
            app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationService::class.java).flattenToString()
        )
        // Delivering RESULT_OK for the same intent lets the app re-check access and open the
        // notification list.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        idle(3)
        assertNotNull(fragments(main).filterIsInstance<NotificationListFragment>().firstOrNull())
    }
}
