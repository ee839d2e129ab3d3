/*
 * Binds LogoutInteractor to LogoutInteractorImpl, and only ViewModel graphs can inject it.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import ro.pelvibex.app.data.LogoutInteractor
import ro.pelvibex.app.data.LogoutInteractorImpl

@Module
@InstallIn(ViewModelComponent::class)
abstract class LogoutInteractorModule {
    /**
     * Each injection gets a fresh instance unless the implementation declares a scope.
     */
    @Binds
    abstract fun bindLogoutInteractor(
        interactor: LogoutInteractorImpl
    ): LogoutInteractor
}
