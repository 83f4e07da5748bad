package app.apps.source

import com.melnovio.booster.domain.models.NativeInfo

/**
 * Suspending, so callers must invoke it from a coroutine.
 */
interface AppsSource {
    suspend fun fetchAppInfo(): NativeInfo?
}
