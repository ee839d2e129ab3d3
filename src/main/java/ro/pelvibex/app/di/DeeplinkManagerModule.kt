/*
 * Binds DeeplinkManagerImpl as the implementation Hilt injects for every DeeplinkManager request
 * in the application-wide component.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.DeeplinkManager
import ro.pelvibex.app.DeeplinkManagerImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class DeeplinkManagerModule {

    @Binds
    abstract fun bindDeepLinkManager(
        deeplinkManagerImpl: DeeplinkManagerImpl
    ): DeeplinkManager

}
