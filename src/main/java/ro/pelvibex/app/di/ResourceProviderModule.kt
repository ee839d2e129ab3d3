/*
 * Binds ResourcesProvider to ResourcesProviderImpl in the singleton component, so it can be
 * injected anywhere.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.providers.ResourcesProviderImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class ResourceProviderModule {

    /**
     * Unscoped, so the implementation's own scope decides whether one provider is shared.
     */
    @Binds
    abstract fun bindResourceProvider(
        resourceProvider: ResourcesProviderImpl
    ): ResourcesProvider

}
