/*
 * Maps TipRepository to TipRepositoryImpl in the singleton component, so Hilt injects the
 * implementation wherever the interface is requested.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.tips.TipRepository
import ro.pelvibex.app.data.repositories.tips.TipRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class TipRepositoryModule {
    @Binds
    abstract fun bindTipRepository(tipRepositoryImpl: TipRepositoryImpl): TipRepository
}
