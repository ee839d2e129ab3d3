/*
 * Binds PhoneValidationRepository to PhoneValidationRepositoryImpl in the singleton component, so
 * it can be injected app-wide.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.phone.validation.PhoneValidationRepository
import ro.pelvibex.app.data.repositories.phone.validation.PhoneValidationRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class PhoneValidationRepositoryModule {

    /**
     * No scope on this binding, so instance reuse depends entirely on the annotations of
     * PhoneValidationRepositoryImpl.
     */
    @Binds
    abstract fun bindPhoneValidationRepository(
        phoneValidationRepository: PhoneValidationRepositoryImpl
    ): PhoneValidationRepository

}
