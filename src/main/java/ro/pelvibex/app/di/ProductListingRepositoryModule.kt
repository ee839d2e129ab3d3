/*
 * Binds ProductsRepository to ProductsRepositoryImpl, and only ViewModel graphs can inject it.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepositoryImpl

@Module
@InstallIn(ViewModelComponent::class)
abstract class ProductListingRepositoryModule {

    /**
     * Unscoped, so each injection gets a new implementation unless it declares a scope.
     */
    @Binds
    abstract fun bindProductListingRepository(
        productListingRepository: ProductsRepositoryImpl
    ): ProductsRepository

}
