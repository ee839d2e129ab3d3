/*
 * Binds OrderRepositoryMapper to OrderRepositoryMapperImpl within the app-wide singleton
 * component.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.order.OrderRepositoryMapper
import ro.pelvibex.app.data.repositories.order.OrderRepositoryMapperImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OrderRepositoryMapperModule {

    @Binds
    @Singleton
    abstract fun bindOrderMapperRepository(
        orderRepositoryMapperImpl: OrderRepositoryMapperImpl
    ): OrderRepositoryMapper
}
