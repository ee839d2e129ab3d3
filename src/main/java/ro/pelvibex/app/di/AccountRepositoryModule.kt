/*
 * Tells Hilt to satisfy every AccountRepository request in the app-wide singleton component with
 * AccountRepositoryImpl, so callers depend only on the interface.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.account.AccountRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class AccountRepositoryModule {

	@Binds
	abstract fun bindAccountRepository(accountRepositoryImpl: AccountRepositoryImpl): AccountRepository
}
