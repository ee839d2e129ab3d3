/*
 * Makes RomanianPhoneValidator the app-wide PhoneValidator, so every injected validator applies
 * that class's rules.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.ui.phone.validation.data.RomanianPhoneValidator
import ro.pelvibex.app.ui.phone.validation.domain.PhoneValidator
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PhoneValidatorModule {

    @Binds
    @Singleton
    abstract fun bindPhoneValidato(
        phoneValidator: RomanianPhoneValidator
    ): PhoneValidator
}
