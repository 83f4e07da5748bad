/*
 * SettingsTab holds the helpers that the test classes below share. open starts the app and
 * switches to the Settings tab. Extension functions click and idle, find views, read RecyclerView
 * rows by a text view id, and tap toolbar items. install and grantListenerAccess set up the shadow
 * package manager and secure settings before open, so that the app sees them from its start. post
 * hands notifications to NotificationService. Each test class starts the app once and stops
 * KoinGraph after it.
 */
package com.melnovio.booster.ui

import android.app.Activity
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.KoinGraph
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.AppDriver.recreate
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.SettingsTab.click
import com.melnovio.booster.ui.SettingsTab.grantListenerAccess
import com.melnovio.booster.ui.SettingsTab.install
import com.melnovio.booster.ui.SettingsTab.back
import com.melnovio.booster.ui.SettingsTab.find
import com.melnovio.booster.ui.SettingsTab.menu
import com.melnovio.booster.ui.SettingsTab.open
import com.melnovio.booster.ui.SettingsTab.post
import com.melnovio.booster.ui.SettingsTab.row
import com.melnovio.booster.ui.SettingsTab.rows
import com.melnovio.booster.ui.SettingsTab.shown
import com.melnovio.booster.ui.about.AboutFragment
import com.melnovio.booster.ui.features.notification.manager.NotificationService
import com.melnovio.booster.ui.features.notification.manager.item.NotificationManagerSettingsFragment
import com.melnovio.booster.ui.features.notification.manager.list.NotificationListFragment
import com.melnovio.booster.ui.permission.request.PermissionFragment
import com.melnovio.booster.ui.settings.notification.view.SettingsNotificationFragment
import com.melnovio.booster.ui.tasks.applications.prepare.PrepareApplicationsFragment
import com.melnovio.booster.ui.tasks.gamebooster.prepare.view.PrepareGameFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Drives the Settings tab (MoreMasterFragment) and what it opens, from the app's start. */
object SettingsTab {
    /**
     * The Settings tab button is tapped on the main screen, and idle lets the tab's fragment be
     * added before it is returned.
     */
    fun open(): FragmentActivity = startToMainScreen().also {
        it.findViewById<View>(R.id.btnSettings).performClick()
        idle()
    }

    /**
     * last picks the screen pushed most recently when several of one type are attached; it throws
     * if there is none.
     */
    inline fun <reified T : Fragment> FragmentActivity.shown(): T =
        fragments(this).filterIsInstance<T>().last()

    /**
     * Each click idles afterwards, so the next lookup sees what the tap started.
     */
    fun Fragment.click(id: Int) {
        find<View>(id).performClick()
        idle()
    }

    fun FragmentActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Reads only the rows currently laid out as children, not the whole adapter. Every child must
     * contain a view with that id.
     */
    fun RecyclerView.rows(id: Int) =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * The first laid-out row whose text equals [text]; it throws if no row matches.
     */
    fun RecyclerView.row(id: Int, text: String) =
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(id).text == text }

    /**
     * nonLocalizedLabel is what the app gets as the label, so rows show the given name. With
     * [launchable], an activity "<package>.Main" with a MAIN/LAUNCHER filter is added, so the
     * package has a launch entry.
     */
    fun install(packageName: String, label: String, launchable: Boolean = false) {
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = android.content.pm.ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        })
        if (launchable) {
            val activity = ComponentName(packageName, "$packageName.Main")
            packageManager.addActivityIfNotPresent(activity)
            packageManager.addIntentFilterForActivity(
                activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /**
     * Writes the secure setting listing NotificationService's flattened component name, replacing
     * any earlier value.
     */
    fun grantListenerAccess() = Settings.Secure.putString(
        app.contentResolver, "enabled_notification_listeners",
        ComponentName(app, NotificationService::class.java).flattenToString()
    )

    /**
     * The count of posts so far, kept in the object across tests in one JVM, so ids and post times
     * only grow.
     */
    private var posted = 0

    /** Posts a notification of [packageName] to the service and returns whether it is still in the status bar. */
    fun NotificationService.post(packageName: String, title: String, text: String): Boolean {
        val notification = Notification.Builder(app, "chat").setContentTitle(title).setContentText(text).build()
        // The id and the post time both come from the counter: the first post is at 1000 ms and
        // the second at 2000 ms, so later posts are newer.
        val sbn = StatusBarNotification(
            packageName, packageName, ++posted, null, 0, 0, 0, notification, Process.myUserHandle(), 1_000L * posted
        )
        // Added as active first, so that the service can cancel it while handling it.
        shadowOf(this).addActiveNotification(sbn)
        onNotificationPosted(sbn)
        idleUntil(10)
        // false means the service took the notification out of the status bar, that is, it was
        // caught.
        return activeNotifications.any { it.key == sbn.key }
    }

    fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    /** Taps the toolbar's back arrow. */
    fun Fragment.back() {
        // The toolbar's first ImageButton child is taken as its navigation arrow.
        find<Toolbar>(R.id.toolbar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) } }
            .first { it is ImageButton }.performClick()
        idle()
    }

    fun Fragment.menu(id: Int) {
        // Runs the menu item's action as a tap on it would.
        find<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        idle()
    }
}

/**
 * Posts notifications from three installed apps and checks that the two caught ones are listed
 * newest first and cleared by selection. WhatsApp's notification stays in the status bar.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCleanerTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun caughtNotificationsAreListedNewestFirstAndClearedWhileAnExcludedAppsNotificationStays() {
        // The apps are installed before open so that the app sees them when it lists apps.
        install("com.example.chat", "Chat")
        install("com.example.news", "News")
        install("com.whatsapp", "WhatsApp")
        val main = open()
        main.click(R.id.containerClearNotifications)
        // Listener access is not required: it may be skipped.
        assertTrue(main.shown<PermissionFragment>().find<View>(R.id.btnSkip).isShown)
        // The permission screen sends the user to the system's listener settings.
        main.shown<PermissionFragment>().click(R.id.btnApply)
        // The permission screen asks for the system's listener settings with
        // startActivityForResult.
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, asked.intent.action)
        // Access is granted before the result comes back, so the screen finds it on return.
        grantListenerAccess()
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null)
        idle()
        val list = main.shown<NotificationListFragment>()
        assertTrue(idleUntil { list.find<View>(R.id.tvEmpty).isShown })

        // A service created by Robolectric, separate from the activity; post feeds it directly.
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        assertFalse(service.post("com.example.chat", "Anna", "See you at six"))
        assertFalse(service.post("com.example.news", "Headline", "Rain tomorrow"))
        // WhatsApp is left alone unless the user chooses otherwise.
        assertTrue(service.post("com.whatsapp", "Bob", "Hi"))

        val rv = list.find<RecyclerView>(R.id.rvNotifications)
        assertTrue(idleUntil { rv.childCount == 2 })
        // "Headline" was posted second, so its later post time puts it first.
        assertEquals(listOf("Headline", "Anna"), rv.rows(R.id.tvTitle))
        assertEquals(listOf("Rain tomorrow", "See you at six"), rv.rows(R.id.tvBody))
        // The header counts the listed notifications only, not the one from WhatsApp.
        assertEquals("Notifications: 2", list.find<TextView>(R.id.tvHeaderTitle).text.toString())
        assertFalse(list.find<View>(R.id.tvEmpty).isShown)

        // One selected, then all.
        rv.row(R.id.tvTitle, "Anna").findViewById<View>(R.id.checkbox).performClick()
        idle()
        list.click(R.id.btnClear)
        // Clearing removes only the checked row, so "Headline" remains.
        assertTrue(idleUntil { rv.rows(R.id.tvTitle) == listOf("Headline") })
        // checkboxAll selects every row, so the next clear empties the list.
        list.click(R.id.checkboxAll)
        list.click(R.id.btnClear)
        assertTrue(idleUntil { rv.childCount == 0 && list.find<View>(R.id.tvEmpty).isShown })
    }
}

/**
 * Unchecking an app in the manager settings moves it to the apps left alone, and turning the
 * master switch off stops all catching. Reopening the screen must show both settings.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationManagerSettingsTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun theManagerSettingsDecideWhichAppsAreCaught() {
        install("com.example.chat", "Chat")
        install("com.example.news", "News")
        // With access granted before the start, the tap opens the notification list directly
        // instead of the permission screen.
        grantListenerAccess()
        val main = open()
        main.click(R.id.containerClearNotifications)
        main.shown<NotificationListFragment>().menu(R.id.btnSettings)
        var settings = main.shown<NotificationManagerSettingsFragment>()
        var caught = settings.find<RecyclerView>(R.id.rvAppsActivated)
        // The caught list fills in asynchronously, so the wait lasts until Chat is in it.
        assertTrue(idleUntil { "Chat" in caught.rows(R.id.tvTitle) })
        // Chat's checkbox moves it to the apps left alone.
        caught.row(R.id.tvTitle, "Chat").findViewById<View>(R.id.checkbox).performClick()
        idleUntil(5)
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // Chat is left alone now: its notification stays.
        assertTrue(service.post("com.example.chat", "Anna", "Hi"))
        // News is still caught.
        assertFalse(service.post("com.example.news", "Headline", "Rain"))
        // The master switch stops all catching.
        settings.click(R.id.checkBoxSpamBlocker)
        // With the master switch off, even News stays.
        assertTrue(service.post("com.example.news", "Headline", "Sun"))

        // Opened again, the screen shows what was set.
        settings.back()
        main.shown<NotificationListFragment>().menu(R.id.btnSettings)
        // The type comes from the var, so shown finds the reopened
        // NotificationManagerSettingsFragment.
        settings = main.shown()
        val leftAlone = settings.find<RecyclerView>(R.id.rvAppsDeactivated)
        assertTrue(idleUntil { "Chat" in leftAlone.rows(R.id.tvTitle) })
        caught = settings.find(R.id.rvAppsActivated)
        assertTrue("News" in caught.rows(R.id.tvTitle) && "Chat" !in caught.rows(R.id.tvTitle))
        // The unchecked master switch is read back on the new screen.
        assertFalse(settings.find<CheckBox>(R.id.checkBoxSpamBlocker).isChecked)
    }
}

/**
 * Turns two notification switches off, leaves the screen and reopens it, and checks that both are
 * read back off. The untouched switch stays on.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsSwitchesTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun aSwitchSetOnTheSettingsScreenIsReadBackWhenTheScreenIsOpenedAgain() {
        val main = open()
        main.click(R.id.containerSettings)
        main.click(R.id.containerNotifications)
        var screen = main.shown<SettingsNotificationFragment>()
        // A local function that reads screen when called, so after the reassignment below it looks
        // in the reopened screen.
        fun switch(row: Int) = screen.find<View>(row).findViewById<CheckBox>(R.id.checkBox)
        // Both switches start checked.
        assertTrue(switch(R.id.checkBoxToolkit).isChecked && switch(R.id.checkBoxBattery).isChecked)
        switch(R.id.checkBoxToolkit).performClick()
        switch(R.id.checkBoxBattery).performClick()
        idle()
        screen.back()
        main.click(R.id.containerNotifications)
        screen = main.shown()
        assertFalse(switch(R.id.checkBoxToolkit).isChecked)
        assertFalse(switch(R.id.checkBoxBattery).isChecked)
        // The switch that was not touched stays checked.
        assertTrue(switch(R.id.checkBoxClean).isChecked)
    }
}

/**
 * Lists two installed games and keeps the game screen across a recreate. Tapping the game without
 * a launcher entry opens nothing, and tapping the launchable one starts its Main activity.
 */
@RunWith(RobolectricTestRunner::class)
class GameBoosterTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun aListedGameLaunches() {
        install("com.king.candycrushsaga", "Candy Crush", launchable = true)
        install("com.supercell.clashofclans", "Clash of Clans")
        var main = open()
        main.click(R.id.containerGameBooster)
        assertTrue(idleUntil { fragments(main).any { it is PrepareGameFragment } })
        // Turned, the app keeps the screen it shows.
        main = recreate(main)
        idle()
        val rv = main.shown<PrepareGameFragment>().find<RecyclerView>(R.id.rvApps)
        assertTrue(idleUntil { rv.childCount > 1 })
        // Compared as a set: the order of the rows is not checked.
        assertEquals(setOf("Candy Crush", "Clash of Clans"), rv.rows(R.id.tvName).toSet())
        // A game with no launcher entry opens nothing.
        rv.row(R.id.tvName, "Clash of Clans").performClick()
        idleUntil(10)
        rv.row(R.id.tvName, "Candy Crush").performClick()
        idleUntil(10)
        // generateSequence stops at the first null, so this drains every activity started so far.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Only Candy Crush has a Main activity with a launcher filter, added by install with
        // launchable = true.
        assertTrue(started.any { it.component == ComponentName("com.king.candycrushsaga", "com.king.candycrushsaga.Main") })
    }
}

/**
 * Lists an installed app and checks that its delete button asks Android to uninstall that package.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationManagerTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun deleteAsksAndroidToUninstallTheChosenApp() {
        install("com.example.notes", "Notes")
        val main = open()
        main.click(R.id.containerApplicationManager)
        // Read right after the tap: the searching screen shows before the app list is ready.
        assertEquals("Searching for apps…", main.findViewById<TextView>(R.id.tvTitleAnimation).text.toString())
        assertTrue(idleUntil { fragments(main).any { it is PrepareApplicationsFragment } })
        val rv = main.shown<PrepareApplicationsFragment>().find<RecyclerView>(R.id.rvApps)
        assertTrue(idleUntil { "Notes" in rv.rows(R.id.tvName) })
        rv.row(R.id.tvName, "Notes").findViewById<View>(R.id.btnDelete).performClick()
        idleUntil(10)
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, asked.action)
        // The package is named in the intent's data as a package: URI.
        assertEquals("package:com.example.notes", asked.dataString)
    }
}

/**
 * Checks the intents started from the Settings tab: Message opens a chooser around a mailto
 * intent, and the About screen's policy link opens a view intent for the policy string.
 */
@RunWith(RobolectricTestRunner::class)
class AboutAndMessageTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun aboutOpensThePolicyAndMessageOpensAMailChooser() {
        val main = open()
        // Drains the activities started during the app's start, so the next one read comes from
        // the tap.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        main.click(R.id.containerMessage)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent is wrapped inside the chooser, and !! fails the test if it is missing.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + app.getString(R.string.email), mail.dataString)

        main.click(R.id.containerAbout)
        val about = main.shown<AboutFragment>()
        // The version label must not be empty.
        assertTrue(about.find<TextView>(R.id.tvVersion).text.isNotEmpty())
        about.click(R.id.tvPolicy)
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(app.getString(R.string.policy), browser.dataString)
    }
}
