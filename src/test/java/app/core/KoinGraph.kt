package app.core

import app.core.lib.data.di.DataModule
import app.core.lib.domain.di.DomainModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/** The app's data and domain graph on the Robolectric application, as CleanerApplication loads it. */
object KoinGraph {
    fun start(): Koin {
        stopKoin()
        return startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(DataModule.module, DomainModule.module)
        }.koin
    }

    fun stop() = stopKoin()
}
