/*
 * Runs a Service as its own coroutine scope, and onDestroy cancels that scope's SupervisorJob so
 * that every child coroutine ends with the service. Uncaught exceptions from launched coroutines
 * are passed to ErrorLogger. Because the job is a supervisor, one failing child does not cancel
 * its siblings.
 */
package com.daltato.core_ui.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.daltato.core_ui.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A service that is a coroutine scope which is cancelled when the service is destroyed.
 */
open class CoroutineService : Service(), CoroutineScope {

    /**
     * No dispatcher is set, so coroutines launched here run on Dispatchers.Default unless the
     * caller supplies one.
     */
    private val scope: CoroutineContext =
        SupervisorJob() + LoggingExceptionHandler(CoroutineExceptionHandler)

    override val coroutineContext: CoroutineContext
        get() = scope

    override fun onDestroy() {
        coroutineContext.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.log(exception)
        }
    }
}
