/*
 * Binds ProductListService to ProductListServiceImpl as one app-wide singleton.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.services.products.ProductListService
import ro.pelvibex.app.data.services.products.ProductListServiceImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ProductListServiceModule {

    @Binds
    @Singleton
    abstract fun bindProductListService(
        productListService: ProductListServiceImpl
    ): ProductListService

}
