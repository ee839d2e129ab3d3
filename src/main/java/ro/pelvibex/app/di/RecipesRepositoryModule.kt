/*
 * Binds RecipesRepository to RecipesRepositoryImpl in both the ViewModel and View components.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import ro.pelvibex.app.data.repositories.recipes.RecipesRepository
import ro.pelvibex.app.data.repositories.recipes.RecipesRepositoryImpl

/**
 * Installing in both components lets ViewModels and Hilt-injected Views each request the
 * repository. Because the binding is unscoped, each gets its own instance.
 */
@Module
@InstallIn(value = [ViewModelComponent::class, ViewComponent::class])
abstract class RecipesRepositoryModule {

    @Binds
    abstract fun bindRecipesRepository(
        recipesRepository: RecipesRepositoryImpl
    ): RecipesRepository

}
