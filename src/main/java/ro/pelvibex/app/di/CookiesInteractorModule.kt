/*
 * Binds CookiesInteractorImpl to CookiesInteractor for ViewModel injection only; classes in the
 * singleton component cannot request it, since ViewModelComponent is a child of that component.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor
import ro.pelvibex.app.data.interactors.cookies.CookiesInteractorImpl

@Module
@InstallIn(ViewModelComponent::class)
abstract class CookiesInteractorModule {

    @Binds
    abstract fun bindCookiesInteractor(impl: CookiesInteractorImpl): CookiesInteractor
}
