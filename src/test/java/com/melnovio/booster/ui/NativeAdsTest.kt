/*
 * Serves a mediation config from a local MediationServer and starts the app, which the server's
 * address reaches through a system property. The test then reads back the NativeInfo that the main
 * screen's MainViewModel holds. The companion's helpers are shared with NativeAdsFallbackTest.
 * They read that LiveData and check whether the Settings tab's native slot ends up showing an
 * AdMob NativeAdView.
 */
package com.melnovio.booster.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.core.KoinGraph
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnovio.booster.domain.models.NativeInfo
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.main.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.MediationServer

/** Native ads: their network and unit come from the mediation config that the main screen fetches. */
@RunWith(RobolectricTestRunner::class)
class NativeAdsTest {
    /**
     * JUnit builds a new instance for each test, so the server is started and its URL put in the
     * system property before startToMainScreen starts the app.
     */
    private val backend = MediationServer("""{"nativeNetwork":"ADMOB","nativeUnitId":"ca-app-pub-1111111111111111/2222222222"}""")
        .also { System.setProperty(MediationServer.URL_PROPERTY, it.url()) }

    @After
    fun tearDown() {
        // The server is closed first, then KoinGraph is stopped, so the next test's app start
        // begins without this one's graph.
        backend.close()
        KoinGraph.stop()
    }

    @Test
    fun theServedConfigPicksTheNativeNetworkAndUnit() {
        val main = startToMainScreen()
        // info stays null until the main screen has fetched the config, so the wait ends once any
        // NativeInfo is there.
        assertTrue(idleUntil { nativeInfo(main) != null })
        // The served "ADMOB" network and unit id must arrive unchanged in the NativeInfo.
        assertEquals(NativeInfo(NativeInfo.NativeType.ADMOB, "ca-app-pub-1111111111111111/2222222222"), nativeInfo(main))
        assertTrue(settingsSlotShowsAdMob(main))
    }

    companion object {
        /** The network and unit that the main screen hands to the native ads. */
        fun nativeInfo(main: FragmentActivity) = ViewModelProvider(main).get(MainViewModel::class.java).info.value

        /** Whether the Settings tab's native-ad slot shows AdMob's native ad. */
        fun settingsSlotShowsAdMob(main: FragmentActivity): Boolean {
            // Setting the selected item switches tabs just as a tap would; idle(2) then lets the
            // fragment and its ad settle.
            main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.btnSettings
            idle(2)
            val slot = main.findViewById<ViewGroup>(R.id.containerNative)
            // isShown is false if the view or any ancestor is hidden. The slot must be visible,
            // and so must at least one NativeAdView somewhere inside it.
            return slot.isShown && views(slot).any { it is NativeAdView && it.isShown }
        }

        /**
         * Flattens a view tree depth-first, parent before children; a plain View gives only
         * itself. For example, a slot holding a FrameLayout that holds a NativeAdView gives [slot,
         * frame, adView].
         */
        private fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
    }
}
