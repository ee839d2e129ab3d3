/*
 * Binds ProductCategoryRepository to ProductCategoryRepositoryImpl in the app-wide singleton
 * component.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository
import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class ProductCategoryRepositoryModule {

    /**
     * Unscoped binding, so a single shared repository exists only if the implementation is itself
     * scoped.
     */
    @Binds
    abstract fun bindProductCategoryRepository(
        productCategoryRepository: ProductCategoryRepositoryImpl
    ): ProductCategoryRepository
}
