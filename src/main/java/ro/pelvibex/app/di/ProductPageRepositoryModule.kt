/*
 * Binds ProductPageRepository to ProductPageRepositoryImpl, and only ViewModel graphs can inject
 * it.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import ro.pelvibex.app.data.repositories.products.ProductPageRepository
import ro.pelvibex.app.data.repositories.products.ProductPageRepositoryImpl

@Module
@InstallIn(ViewModelComponent::class)
abstract class ProductPageRepositoryModule {

    /**
     * Unscoped, so each ViewModel gets its own instance unless the implementation declares a
     * scope.
     */
    @Binds
    abstract fun bindProductPageRepository(
        productPageRepository: ProductPageRepositoryImpl
    ): ProductPageRepository

}
