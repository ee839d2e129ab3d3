/*
 * Hands out CookiesConsentRepositoryImpl wherever CookiesConsentRepository is requested, available
 * app-wide because the module is installed in the singleton component.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.cookies.CookiesConsentRepository
import ro.pelvibex.app.data.repositories.cookies.CookiesConsentRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class CookiesConsentRepositoryModule {

    @Binds
    abstract fun bindCookiesConsentRepository(cookieConRepositoryImpl: CookiesConsentRepositoryImpl): CookiesConsentRepository
}
