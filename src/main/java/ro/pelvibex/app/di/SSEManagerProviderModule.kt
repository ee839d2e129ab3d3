/*
 * Binds SSEManager to SSEManagerImpl in the app-wide singleton component.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.tools.sse.SSEManager
import ro.pelvibex.app.tools.sse.SSEManagerImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class SSEManagerProviderModule {

    /**
     * No scope here, so instance sharing depends on the implementation class.
     */
    @Binds
    abstract fun bindSSEManager(
        sseManager: SSEManagerImpl
    ) : SSEManager
}
