/*
 * Binds SearchRepository to SearchRepositoryImpl in the ViewModel component, so only ViewModels
 * and their dependencies can receive it, not app-wide classes.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import ro.pelvibex.app.data.repositories.search.SearchRepository
import ro.pelvibex.app.data.repositories.search.SearchRepositoryImpl

@Module
@InstallIn(ViewModelComponent::class)
abstract class SearchRepositoryModule {
    @Binds
    abstract fun bindSearchRepository(searchRepositoryImpl: SearchRepositoryImpl): SearchRepository
}
