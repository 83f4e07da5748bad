package com.melnovio.booster.ui.analytics.minimetrica

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class MinimetricaWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    companion object Scheduler {
        // Schedules a single retry of the failed tracker jobs once the network is available.
        fun enqueue(context: Context): Operation {
            // KEEP ignores this request while one with the same name is still pending, so repeated
            // failures queue a single retry. Linear backoff waits 2, 4, 6 minutes after successive
            // retries.
            return WorkManager.getInstance(context).enqueueUniqueWork(
                "Minimetrica",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<MinimetricaWorker>()
                    .setInitialDelay(5, TimeUnit.MINUTES)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 2, TimeUnit.MINUTES)
                    .setConstraints(Constraints
                        .Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    )
                    .build()
            )
        }
    }
    /**
     * Any exception, including one from an uninitialised MinimetricaTracker, turns into retry with
     * the backoff above, and so does a resend that failed again (its enqueue is ignored while this
     * work runs).
     */
    override suspend fun doWork() = kotlin.runCatching {
        MinimetricaTracker.awaitRepeatCanceled()
        check(!MinimetricaTracker.hasFailed())
    }
        .fold({ ListenableWorker.Result.success() }, { ListenableWorker.Result.retry() })
}
