/*
 * Maps BenefitsRepository to BenefitsRepositoryImpl in the singleton component, so any class,
 * including ViewModels, can receive it through the interface.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.benefits.BenefitsRepository
import ro.pelvibex.app.data.repositories.benefits.BenefitsRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class BenefitsRepositoryModule {

	@Binds
	abstract fun bindBenefitsRepositoryModule(benefitsRepositoryImpl: BenefitsRepositoryImpl): BenefitsRepository
}
