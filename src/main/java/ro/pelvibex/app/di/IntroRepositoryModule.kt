/*
 * Binds IntroRepository to IntroRepositoryImpl in the singleton component, so it can be injected
 * anywhere in the app.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.intro.IntroRepository
import ro.pelvibex.app.data.repositories.intro.IntroRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class IntroRepositoryModule {

    /**
     * The binding is unscoped, so one instance is shared only if the implementation has its own
     * scope.
     */
    @Binds
    abstract fun bindIntroRepository(
        introRepository: IntroRepositoryImpl
    ): IntroRepository

}
