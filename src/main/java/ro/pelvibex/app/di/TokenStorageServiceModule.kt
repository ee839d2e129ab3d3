/*
 * Binds TokenStorageService to TokenStorageServiceImpl application-wide, so classes depend on the
 * interface while Hilt supplies the implementation.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.services.token.TokenStorageServiceImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class TokenStorageServiceModule {
    @Binds
    abstract fun bindTokenStorageService(tokenStorageServiceImpl: TokenStorageServiceImpl): TokenStorageService
}
