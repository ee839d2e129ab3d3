/*
 * Binds HomepageRepository to HomepageRepositoryImpl for ViewModel graphs only.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import ro.pelvibex.app.data.repositories.homepage.HomepageRepository
import ro.pelvibex.app.data.repositories.homepage.HomepageRepositoryImpl

@Module
@InstallIn(ViewModelComponent::class)
abstract class HomepageRepositoryModule {
    /**
     * This module gives no binding for the interface outside ViewModelComponent, so other
     * injection sites cannot request it from here.
     */
    @Binds
    abstract fun bindHomepageRepository(
        homepageRepository: HomepageRepositoryImpl
    ): HomepageRepository
}
