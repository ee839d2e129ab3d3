/*
 * Supplies AddressRepositoryImpl objects from five providers: the remote ApiService, three DAOs
 * and an AddressRepositoryMapper. create wraps the providers in a new factory, and get resolves
 * each provider once and forwards the values to newInstance, which calls the constructor. Nothing
 * built is cached here, so repeated get calls give separate repositories.
 */
package ro.pelvibex.app.data.repositories.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.dao.AddressDao;
import ro.pelvibex.app.data.sources.local.dao.OrderDao;
import ro.pelvibex.app.data.sources.local.dao.PartialAddressDao;
import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
  // These fields are assigned once in the constructor and read only in get, so dependencies are
  // looked up lazily on each request.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AddressDao> addressDaoProvider;

  private final Provider<PartialAddressDao> partialAddressDaoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<AddressRepositoryMapper> addressRepositoryMapperProvider;

  public AddressRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AddressDao> addressDaoProvider, Provider<PartialAddressDao> partialAddressDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<AddressRepositoryMapper> addressRepositoryMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.addressDaoProvider = addressDaoProvider;
    this.partialAddressDaoProvider = partialAddressDaoProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.addressRepositoryMapperProvider = addressRepositoryMapperProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    // The providers are called in argument order, apiServiceProvider first and
    // addressRepositoryMapperProvider last. An exception from any of them ends the call before the
    // repository exists.
    return newInstance(apiServiceProvider.get(), addressDaoProvider.get(), partialAddressDaoProvider.get(), orderDaoProvider.get(), addressRepositoryMapperProvider.get());
  }

  // Makes a new factory per call. The mapper provider it receives may be the shared
  // AddressRepositoryMapper_Factory, but this method does not require that.
  public static AddressRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AddressDao> addressDaoProvider, Provider<PartialAddressDao> partialAddressDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<AddressRepositoryMapper> addressRepositoryMapperProvider) {
    return new AddressRepositoryImpl_Factory(apiServiceProvider, addressDaoProvider, partialAddressDaoProvider, orderDaoProvider, addressRepositoryMapperProvider);
  }

  // Constructs the repository from already-resolved objects. Because AddressDao, PartialAddressDao
  // and OrderDao are distinct types, reordering the AddressRepositoryImpl constructor makes this
  // call fail to compile rather than swap DAOs.
  public static AddressRepositoryImpl newInstance(ApiService apiService, AddressDao addressDao,
      PartialAddressDao partialAddressDao, OrderDao orderDao,
      AddressRepositoryMapper addressRepositoryMapper) {
    return new AddressRepositoryImpl(apiService, addressDao, partialAddressDao, orderDao, addressRepositoryMapper);
  }
}
