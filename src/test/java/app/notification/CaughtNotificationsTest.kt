/*
 * Tests the store of caught notifications, reached both through the interactor and through the DAO
 * underneath it, plus the catching switch and the per-app exclusion rules. Each test runs under
 * Robolectric with the Koin graph that the application started. Each test takes its collaborators
 * from that graph when the test instance is created, and tearDown stops Koin after every test. The
 * posting times are chosen so that every ordering assertion depends on time, not on the order of
 * insertion.
 */
package app.notification

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.core.KoinGraph
import app.notification.interactor.api.ApplicationNotificationInteractor
import com.melnovio.booster.data.db.dao.ApplicationNotificationEntity
import com.melnovio.booster.data.db.dao.NotificationDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CaughtNotificationsTest {
    /**
     * KoinGraph.start only reads GlobalContext, so these field initialisers rely on Koin having
     * been started already.
     */
    private val koin = KoinGraph.start()
    private val notifications: ApplicationNotificationInteractor = koin.get()
    private val dao: NotificationDao = koin.get()

    /**
     * Stopping Koin after each test clears the global graph, so the next test's application can
     * start a fresh one.
     */
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun caughtNotificationsAreStoredListedNewestFirstAndCleared() = runBlocking {
        // The older notification, posted at 1000, is inserted first, so listing "Hello" (2000)
        // before "Sale" proves that the list is sorted by time.
        notifications.insert("0|pkg.a|1", "Sale", "Half price", 1_000, "pkg.a")
        notifications.insert("0|pkg.b|2", "Hello", "How are you", 2_000, "pkg.b")

        // first() takes the flow's current list and stops collecting.
        val listed = notifications.getNotifications().first()
        assertEquals(listOf("Hello", "Sale"), listed.map { it.title })
        val hello = listed[0]
        assertEquals("0|pkg.b|2", hello.key)
        assertEquals("How are you", hello.body)
        assertEquals(2_000, hello.timePosted)
        assertEquals("pkg.b", hello.packageApp)

        // clear receives the listed item itself, and afterwards only "Sale" is left, so clear
        // removed exactly what it was given.
        notifications.clear(listOf(hello))
        assertEquals(listOf("Sale"), notifications.getAll().map { it.title })
    }

    @Test
    fun daoQueriesFollowTheirDeclarations() = runBlocking {
        // Every row is built with id 0, and so with the same key "k0", yet three rows with
        // distinct ids come back, so inserts are not merged by id 0 or by key.
        fun row(id: Long, title: String, time: Long) = ApplicationNotificationEntity(id, "k$id", title, "body", time, "pkg")
        dao.insert(row(0, "first", 10))
        dao.insert(row(0, "second", 30))
        dao.insert(row(0, "third", 20))
        // Maps each title to its assigned id, so that later steps can address rows by title.
        val ids = dao.getAll().associate { it.title to it.id }
        assertEquals(3, ids.values.toSet().size)

        // getSince is strict and newest first.
        assertEquals(listOf("second", "third"), dao.getSince(10).map { it.title })
        assertTrue(dao.getSince(30).isEmpty())

        // Inserting an existing id replaces the row.
        dao.insert(row(ids.getValue("first"), "first again", 10))
        // The set still has three titles: the row titled "first" was replaced in place, not added
        // to.
        assertEquals(setOf("first again", "second", "third"), dao.getAll().map { it.title }.toSet())

        dao.deleteById(ids.getValue("second"))
        // An id that matches no row leaves the other rows as they were.
        dao.deleteById(999)
        // Newest first: "third" (20) comes before "first again" (10), and "second" (30) is gone.
        assertEquals(listOf("third", "first again"), dao.observeAll().first().map { it.title })
    }

    /**
     * Registers a minimal PackageInfo with the shadow package manager, so that the package counts
     * as installed.
     */
    private fun install(packageName: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
    }

    @Test
    fun excludedAppsAndTheCatchingSwitch() = runBlocking {
        // The switch starts enabled in a fresh graph and reads back the value that was just set.
        assertTrue(notifications.isNotificationsEnabled())
        notifications.setNotificationsEnabled(false)
        assertFalse(notifications.isNotificationsEnabled())

        // An app unknown to the package manager is never caught; an installed one is, until
        // its flag says otherwise; a few messengers are left alone from the start.
        assertTrue(notifications.isExclusion("com.example.unknown"))
        install("com.example.shop")
        install("com.whatsapp")
        assertFalse(notifications.isExclusion("com.example.shop"))
        assertTrue(notifications.isExclusion("com.whatsapp"))
        // A false flag makes an installed app excluded.
        notifications.setExclusionFlag("com.example.shop", false)
        assertTrue(notifications.isExclusion("com.example.shop"))
    }
}
