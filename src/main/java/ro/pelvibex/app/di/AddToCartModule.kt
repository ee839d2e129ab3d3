/*
 * Makes AddToCartInteractorImpl the AddToCartInteractor for ViewModel injection; because the
 * module sits in ViewModelComponent, singleton-scoped classes cannot request this binding.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor
import ro.pelvibex.app.ui.addToCart.AddToCartInteractorImpl

@Module
@InstallIn(ViewModelComponent::class)
abstract class AddToCartModule {

    @Binds
    abstract fun bindAddToCartInteractor(interactor: AddToCartInteractorImpl): AddToCartInteractor
}
