/*
 * Defines a WorkManager coroutine worker, built by Hilt assisted injection, whose work does
 * nothing and reports success.
 */
package ro.pelvibex.app.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class CartProductWorkerDummy @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // Returns success at once, so any request that runs this worker completes without retry.
        return Result.success()
    }
}
