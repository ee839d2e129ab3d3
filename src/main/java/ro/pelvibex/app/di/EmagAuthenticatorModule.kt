/*
 * Creates the authenticator from ro.calmero.auth once through its create() factory and shares that
 * instance app-wide via @Singleton.
 */
package ro.pelvibex.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ro.calmero.auth.EmagAuthenticator

@Module
@InstallIn(SingletonComponent::class)
class EmagAuthenticatorModule {

    @Singleton
    @Provides
    fun provideEmagAuthenticator(): EmagAuthenticator {
        return EmagAuthenticator.create()
    }
}
