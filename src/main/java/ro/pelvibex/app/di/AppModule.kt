/*
 * Supplies one application-wide coroutine scope, injected only where the ApplicationScope name is
 * requested.
 */
package ro.pelvibex.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * SupervisorJob lets a failed child coroutine fail alone without cancelling its siblings, and
     * Dispatchers.Default runs the work on the shared background pool.
     */
    @Provides
    @Singleton
    @Named("ApplicationScope")
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
