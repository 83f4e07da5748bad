package com.melnovio.booster.cleaner

import android.app.Application
import android.net.Uri
import android.os.Build
import app.core.lib.data.di.DataModule
import app.core.lib.domain.di.DomainModule
import app.data.repository.GreetingSettings
import coil.util.h_2
import com.daltato.core_ui.b.ErrorLogger
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.ConfigSource
import com.melnovio.booster.ui.ProcessChecker
import com.melnovio.booster.ui.ad.AdManager
import com.melnovio.booster.ui.analytics.minimetrica.MinimetricaTracker
import com.melnovio.booster.ui.di.UiModule
import com.melnovio.booster.ui.prompt.ReferrerHelper
import h.b
import h.d
import h.e_2
import h.m.o_2
import h.m.p_2
import java.io.File
import l.d0
import n.a.a.a.a.a as getKoin
import n.a.a.a.b.a as androidContext

class CleanerApplication : Application(), e_2 {

    override fun a(): d =
        d.a(applicationContext).apply {
            h(true)
            i { d0.b().b(h_2.a(applicationContext)).a() }
            f(
                b.a().apply {
                    b(o_2(applicationContext), File::class.java)
                    b(p_2(applicationContext), Uri::class.java)
                    a(h.k.l_2(applicationContext))
                    // The branch depends on API level 28 (P), and exactly one of the two is
                    // registered.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        a(h.k.i_2(applicationContext))
                    } else {
                        a(h.k.h_2())
                    }
                }.d()
            )
        }.b()

    override fun onCreate() {
        super.onCreate()

        ProcessChecker.init(this)
        MinimetricaTracker.instance.init(this)

        Analytics.start(this)
        ErrorLogger.init(this)

        // The four init calls above run in every process; everything below runs only in the
        // process matching ConfigSource.MAIN.
        if (!ProcessChecker.isProcess(ConfigSource.MAIN)) return
        // The DI graph must be started before the referrer callback, because that callback
        // resolves GreetingSettings from it.
        n.a.c.d.b {
            androidContext(this@CleanerApplication)
            g(
                UiModule.module,
                DomainModule.module,
                DataModule.module,
            )
        }
        MinimetricaTracker.instance.repeatCanceled()
        ReferrerHelper.instance.requestInstallReferrer(applicationContext) {
            // With a null referrer, the user id and the REFERRER event are skipped, but the
            // profile is still set with null.
            if (it != null) {
                Analytics.setUserId(it["click_id"].toString())
                // Only the first REFERRER event is tracked; later callbacks find it already
                // written.
                if (!MinimetricaTracker.instance.hasWritten("REFERRER")) {
                    MinimetricaTracker.instance.track("REFERRER", it)
                }
            }
            Analytics.setUserProfile(
                it,
                getKoin().c().i().g<GreetingSettings>(GreetingSettings::class, null, null)
            )
        }
        AdManager.initPreferences(this)

        androidx.appcompat.app.e_2.G(1)
    }
}
