/*
 * Refreshes configuration data and product categories in the background through two repositories.
 * doWork runs four fetches at the same time on the IO dispatcher, each through a small internal
 * method. The repositories are lateinit fields filled by @Inject, so they must be set before any
 * load method runs.
 */
package ro.pelvibex.app.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository
import ro.pelvibex.app.data.repositories.config.ConfigRepository

@HiltWorker
class GetExtraDataSplashWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var productCategoryRepository: ProductCategoryRepository

    internal suspend fun loadStaticContent() {
        configRepository.fetchStaticContent()
    }

    internal suspend fun loadRegistrationNumber() {
        configRepository.fetchRegistrationNumber()
    }

    internal suspend fun loadProvinces() {
        configRepository.fetchProvinces()
    }

    internal suspend fun loadProductCategories() {
        productCategoryRepository.fetchAndSaveProductCategories()
    }

    override suspend fun doWork(): Result {
        // withContext waits for every child launched inside it, so the result comes back only
        // after all four fetches finish. An exception in one fetch cancels the others and
        // propagates out of doWork.
        return withContext(Dispatchers.IO) {
            launch { loadStaticContent() }
            launch { loadProductCategories() }
            launch { loadRegistrationNumber() }
            launch { loadProvinces() }
            Result.success()
        }
    }
}
