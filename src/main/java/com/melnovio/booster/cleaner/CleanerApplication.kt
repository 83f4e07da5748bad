/*
 * Sets up the app process: supplies the app-wide Coil image loader and, in onCreate, starts
 * logging and analytics helpers in every process. Dependency injection, install-referrer handling,
 * ad preferences and theme are set up only in the main process. Koin is started before the
 * referrer callback, which resolves GreetingSettings from it.
 */
package com.melnovio.booster.cleaner

import android.app.Application
import android.net.Uri
import android.os.Build
import app.core.lib.data.di.DataModule
import app.core.lib.domain.di.DomainModule
import app.data.repository.GreetingSettings
import androidx.appcompat.app.AppCompatDelegate
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import coil.util.CoilUtils
import coil.decode.VideoFrameDecoder
import com.daltato.core_ui.ErrorLogger
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.ProcessType
import com.melnovio.booster.ui.ProcessChecker
import com.melnovio.booster.ui.ad.AdManager
import com.melnovio.booster.ui.analytics.minimetrica.MinimetricaTracker
import com.melnovio.booster.ui.di.UiModule
import com.melnovio.booster.ui.prompt.ReferrerHelper
import java.io.File
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class CleanerApplication : Application(), ImageLoaderFactory {

    /**
     * Coil calls this to build its shared loader: images crossfade, network responses use Coil's
     * default disk cache, and video files or URIs decode to a single frame.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(applicationContext).apply {
            crossfade(true)
            okHttpClient { OkHttpClient.Builder().cache(CoilUtils.createDefaultCache(applicationContext)).build() }
            componentRegistry(
                ComponentRegistry.Builder().apply {
                    add(VideoFrameFileFetcher(applicationContext), File::class.java)
                    add(VideoFrameUriFetcher(applicationContext), Uri::class.java)
                    add(VideoFrameDecoder(applicationContext))
                    // ImageDecoderDecoder needs API 28 (P), so older devices fall back to
                    // GifDecoder for animated images.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder(applicationContext))
                    } else {
                        add(GifDecoder())
                    }
                }.build()
            )
        }.build()

    override fun onCreate() {
        super.onCreate()

        // ProcessChecker is set up here, before its isProcess check further down.
        ProcessChecker.init(this)
        MinimetricaTracker.init(this)

        Analytics.start(this)
        ErrorLogger.init(this)

        // The four init calls above run in every process; everything below runs only in the
        // process matching ProcessType.MAIN.
        if (!ProcessChecker.isProcess(ProcessType.MAIN)) return
        // Koin must be running before the referrer callback calls getKoin(); without it, resolving
        // GreetingSettings would throw.
        startKoin {
            androidContext(this@CleanerApplication)
            modules(
                UiModule,
                DomainModule.module,
                DataModule.module,
            )
        }
        MinimetricaTracker.repeatCanceled()
        // The callback's result may be null. In that case no user id or REFERRER event is
        // recorded, but setUserProfile still runs. The REFERRER event is tracked only once,
        // guarded by hasWritten.
        ReferrerHelper.requestInstallReferrer(applicationContext) {
            if (it != null) {
                Analytics.setUserId(it["click_id"].toString())
                if (!MinimetricaTracker.hasWritten("REFERRER")) {
                    MinimetricaTracker.track("REFERRER", it)
                }
            }
            Analytics.setUserProfile(
                it,
                getKoin().get<GreetingSettings>(GreetingSettings::class, null, null)
            )
        }
        AdManager.initPreferences(this)

        // Forces the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
