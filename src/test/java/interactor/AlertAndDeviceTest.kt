/*
 * Tests the alert rotation of AlertInteractor and the device figures DeviceInteractor reports,
 * taking both from the Koin graph started for each test. The alert tests move the stored
 * last-alert time six hours back with sixHoursPass between calls to chooseAlert, instead of
 * waiting. The device test gives Robolectric fixed memory and storage figures and checks the used,
 * free and percentage values derived from them.
 */
package interactor

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import app.core.KoinGraph
import app.data.repository.GreetingSettings
import com.melnovio.booster.domain.models.feature.Feature
import interactor.alert.api.AlertInteractor
import interactor.device.api.DeviceInteractor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AlertAndDeviceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so this starts a graph once per test, and tearDown
     * stops it.
     */
    private val koin = KoinGraph.start()

    @After
    fun tearDown() = KoinGraph.stop()

    /** Moves the last alert's time back past the six-hour cooldown. */
    private fun sixHoursPass() {
        // commit writes synchronously, so the next chooseAlert already reads the moved time; this
        // only works while the file and key names match what the alerts store.
        app.getSharedPreferences("ALERT_STORAGE", Context.MODE_PRIVATE).edit()
            .putLong("KEY_LAST_TIME", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(6)).commit()
    }

    @Test
    fun alertsTakeTurnsOncePerSixHours() = runBlocking {
        val alerts: AlertInteractor = koin.get()
        // Right after the graph starts, no alert is given until the stored time is moved back.
        assertNull(alerts.chooseAlert())
        sixHoursPass()
        assertEquals(Feature.RATING, alerts.chooseAlert())
        // Without moving the time again, a second call gets null.
        assertNull(alerts.chooseAlert())
        sixHoursPass()
        assertEquals(Feature.SPAM_BLOCKER, alerts.chooseAlert())
        sixHoursPass()
        assertEquals(Feature.PREMIUM, alerts.chooseAlert())
        sixHoursPass()
        // After PREMIUM the order wraps back to RATING.
        assertEquals(Feature.RATING, alerts.chooseAlert())
    }

    @Test
    fun blockedAlertsAreSkipped() = runBlocking {
        val alerts: AlertInteractor = koin.get()
        // Rating done; no listener access, so the spam blocker stays; a premium user gets no
        // premium alert.
        alerts.setBlocked(true, Feature.RATING)
        koin.get<GreetingSettings>().setGreetingDismissed(true)
        alerts.update()
        sixHoursPass()
        assertEquals(Feature.SPAM_BLOCKER, alerts.chooseAlert())
        sixHoursPass()
        // With RATING blocked and PREMIUM not offered, every turn lands on SPAM_BLOCKER.
        assertEquals(Feature.SPAM_BLOCKER, alerts.chooseAlert())

        alerts.setBlocked(true, Feature.SPAM_BLOCKER)
        sixHoursPass()
        // With every offered alert blocked, chooseAlert gives null rather than repeating one.
        assertNull(alerts.chooseAlert())

        alerts.setBlocked(false, Feature.RATING)
        sixHoursPass()
        // Unblocking RATING brings alerts back, still without PREMIUM.
        assertNotEquals(Feature.PREMIUM, alerts.chooseAlert())
    }

    @Test
    fun deviceStatsComeFromTheDevice() = runBlocking {
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 4_000_000_000
            availMem = 1_000_000_000
        })
        // Arguments are block count, free blocks and available blocks; at Robolectric's 4096-byte
        // block this is 4,096,000 bytes total and 1,024,000 free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250)

        val info = koin.get<DeviceInteractor>().deviceInformation()
        // Used is total minus available: 4,000,000,000 − 1,000,000,000 = 3,000,000,000, which is
        // 75% of total.
        assertEquals(3_000_000_000, info.ram.used)
        assertEquals(75, info.ram.usedPercent)
        assertEquals(1000L * 4096, info.memory.total)
        assertEquals(250L * 4096, info.memory.free)
        // Disk use is (1000 − 250) / 1000 = 75%.
        assertEquals(75, info.memory.usedPercent)
    }
}
