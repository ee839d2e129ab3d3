/*
 * Binds AddressRepositoryImpl as the AddressRepository for both ViewModels and Views, because the
 * module is installed in ViewModelComponent and ViewComponent; the binding name mentions delivery
 * but the types are address ones.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.address.AddressRepositoryImpl

@Module
@InstallIn(ViewModelComponent::class, ViewComponent::class)
abstract class DeliveryRepositoryModule {

	@Binds
	abstract fun bindDeliveryRepository(deliveryRepositoryImpl: AddressRepositoryImpl): AddressRepository

}
