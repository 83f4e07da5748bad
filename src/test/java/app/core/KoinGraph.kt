package app.core

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** The app's Koin graph, as CleanerApplication starts it on the Robolectric application. */
object KoinGraph {
    fun start(): Koin = GlobalContext.get()

    fun stop() = stopKoin()
}
