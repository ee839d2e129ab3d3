/*
 * Binds OrderRepository to OrderRepositoryImpl as one app-wide singleton.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.order.OrderRepositoryImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OrderRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindCartRepository(
        cartRepository: OrderRepositoryImpl
    ): OrderRepository

}
