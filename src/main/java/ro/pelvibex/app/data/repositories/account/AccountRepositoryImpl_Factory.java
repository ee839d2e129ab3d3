/*
 * Supplies AccountRepositoryImpl objects to dependency injection by holding one Provider for each
 * of the twelve constructor arguments and resolving them only when a repository is requested.
 * Callers build the factory through create and then call get each time they need a repository. get
 * pulls one value from every provider and passes them to newInstance, the only place the
 * constructor is invoked. The factory keeps no built repository, so each get call yields a new
 * object, while any sharing of the dependencies rests with their own providers.
 */
package ro.pelvibex.app.data.repositories.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepositoryMapper;
import ro.pelvibex.app.data.services.token.TokenStorageService;
import ro.pelvibex.app.data.sources.local.DataStoreManager;
import ro.pelvibex.app.data.sources.local.dao.AccountDao;
import ro.pelvibex.app.data.sources.local.dao.AddressDao;
import ro.pelvibex.app.data.sources.local.dao.BillingDao;
import ro.pelvibex.app.data.sources.local.dao.FavoriteCodeDao;
import ro.pelvibex.app.data.sources.local.dao.OrderDao;
import ro.pelvibex.app.data.sources.local.dao.PartialAddressDao;
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao;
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
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  // Each provider field is set once in the constructor and only read in get, so dependency values
  // are fetched per request rather than captured when the factory is made.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenStorageService> tokenStorageServiceProvider;

  private final Provider<TextMappingDao> textMappingDaoProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<AddressDao> addressDaoProvider;

  private final Provider<PartialAddressDao> partialAddressDaoProvider;

  private final Provider<BillingDao> billingDaoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<FavoriteCodeDao> favoriteCodeDaoProvider;

  private final Provider<AccountRepositoryMapper> accountRepositoryMapperProvider;

  private final Provider<OrderRepositoryMapper> orderRepositoryMapperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  // Providers are stored as given, with no null check; a null provider only fails, with a
  // NullPointerException, when get dereferences it.
  public AccountRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TokenStorageService> tokenStorageServiceProvider,
      Provider<TextMappingDao> textMappingDaoProvider, Provider<AccountDao> accountDaoProvider,
      Provider<AddressDao> addressDaoProvider, Provider<PartialAddressDao> partialAddressDaoProvider,
      Provider<BillingDao> billingDaoProvider, Provider<OrderDao> orderDaoProvider,
      Provider<FavoriteCodeDao> favoriteCodeDaoProvider,
      Provider<AccountRepositoryMapper> accountRepositoryMapperProvider,
      Provider<OrderRepositoryMapper> orderRepositoryMapperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenStorageServiceProvider = tokenStorageServiceProvider;
    this.textMappingDaoProvider = textMappingDaoProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.addressDaoProvider = addressDaoProvider;
    this.partialAddressDaoProvider = partialAddressDaoProvider;
    this.billingDaoProvider = billingDaoProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.favoriteCodeDaoProvider = favoriteCodeDaoProvider;
    this.accountRepositoryMapperProvider = accountRepositoryMapperProvider;
    this.orderRepositoryMapperProvider = orderRepositoryMapperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // from apiServiceProvider through dataStoreManagerProvider. If one throws, the later ones are
    // never called and no repository is built. Two get calls mean two repositories and twenty-four
    // provider calls in all.
    return newInstance(apiServiceProvider.get(), tokenStorageServiceProvider.get(), textMappingDaoProvider.get(), accountDaoProvider.get(), addressDaoProvider.get(), partialAddressDaoProvider.get(), billingDaoProvider.get(), orderDaoProvider.get(), favoriteCodeDaoProvider.get(), accountRepositoryMapperProvider.get(), orderRepositoryMapperProvider.get(), dataStoreManagerProvider.get());
  }

  // Returns a new factory on every call, unlike AccountRepositoryMapper_Factory.create, which
  // hands back one shared factory.
  public static AccountRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TokenStorageService> tokenStorageServiceProvider,
      Provider<TextMappingDao> textMappingDaoProvider, Provider<AccountDao> accountDaoProvider,
      Provider<AddressDao> addressDaoProvider, Provider<PartialAddressDao> partialAddressDaoProvider,
      Provider<BillingDao> billingDaoProvider, Provider<OrderDao> orderDaoProvider,
      Provider<FavoriteCodeDao> favoriteCodeDaoProvider,
      Provider<AccountRepositoryMapper> accountRepositoryMapperProvider,
      Provider<OrderRepositoryMapper> orderRepositoryMapperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new AccountRepositoryImpl_Factory(apiServiceProvider, tokenStorageServiceProvider, textMappingDaoProvider, accountDaoProvider, addressDaoProvider, partialAddressDaoProvider, billingDaoProvider, orderDaoProvider, favoriteCodeDaoProvider, accountRepositoryMapperProvider, orderRepositoryMapperProvider, dataStoreManagerProvider);
  }

  // Builds the repository directly from ready objects, with no providers involved. The parameters
  // accountMapper and orderMapper receive the values of accountRepositoryMapperProvider and
  // orderRepositoryMapperProvider. Every parameter has a distinct type, so a change to the order
  // or types of the AccountRepositoryImpl constructor stops this call from compiling instead of
  // passing the wrong object.
  public static AccountRepositoryImpl newInstance(ApiService apiService,
      TokenStorageService tokenStorageService, TextMappingDao textMappingDao, AccountDao accountDao,
      AddressDao addressDao, PartialAddressDao partialAddressDao, BillingDao billingDao,
      OrderDao orderDao, FavoriteCodeDao favoriteCodeDao, AccountRepositoryMapper accountMapper,
      OrderRepositoryMapper orderMapper, DataStoreManager dataStoreManager) {
    return new AccountRepositoryImpl(apiService, tokenStorageService, textMappingDao, accountDao, addressDao, partialAddressDao, billingDao, orderDao, favoriteCodeDao, accountMapper, orderMapper, dataStoreManager);
  }
}
