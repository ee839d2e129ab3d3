/*
 * Binds LoyaltyRepository to LoyaltyRepositoryImpl in the app-wide component. The explicit public
 * modifier has no effect in Kotlin.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.loyalty.LoyaltyRepository
import ro.pelvibex.app.data.repositories.loyalty.LoyaltyRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
public abstract class LoyaltyRepositoryModule {

    /**
     * Unscoped, so instance sharing follows any scope declared on LoyaltyRepositoryImpl itself.
     */
    @Binds
    abstract fun bindLoyaltyRepository(
        loyaltyRepository: LoyaltyRepositoryImpl
    ): LoyaltyRepository
}
