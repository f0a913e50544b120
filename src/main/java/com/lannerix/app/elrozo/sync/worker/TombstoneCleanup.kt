package com.lannerix.app.elrozo.sync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lannerix.app.elrozo.sync.domain.TombstoneCleanupScheduler

class AndroidTombstoneCleanupScheduler : TombstoneCleanupScheduler

/**
 * The app keeps no tombstones, so there is nothing to clean up.
 */
class TombstoneCleanupWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = Result.success()
}
