/*
 * Supplies LogoutInteractorImpl objects to Dagger from seven dependency providers: the account,
 * order, address, products and text-mapping repositories, the cookies interactor and the analytics
 * service. The constructor or create stores the providers. Each call to get then takes one value
 * from every provider and passes them to newInstance, which invokes the LogoutInteractorImpl
 * constructor. The class keeps no cached instance, so every get returns a newly constructed
 * object.
 */
package ro.pelvibex.app.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LogoutInteractorImpl_Factory implements Factory<LogoutInteractorImpl> {
  // Providers are stored rather than resolved values, so no dependency is obtained when the
  // factory is built. Each one is obtained only when get runs.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<CookiesInteractor> cookiesInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LogoutInteractorImpl_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<CookiesInteractor> cookiesInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.cookiesInteractorProvider = cookiesInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LogoutInteractorImpl get() {
    // The providers are queried in the constructor's parameter order. Whether two get calls share
    // the same repository objects depends on how each provider is bound, not on this class.
    return newInstance(accountRepositoryProvider.get(), orderRepositoryProvider.get(), addressRepositoryProvider.get(), productsRepositoryProvider.get(), textMappingRepositoryProvider.get(), cookiesInteractorProvider.get(), analyticsServiceProvider.get());
  }

  public static LogoutInteractorImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<CookiesInteractor> cookiesInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Builds the same factory as the public constructor, taking the same seven providers in the
    // same order.
    return new LogoutInteractorImpl_Factory(accountRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, productsRepositoryProvider, textMappingRepositoryProvider, cookiesInteractorProvider, analyticsServiceProvider);
  }

  public static LogoutInteractorImpl newInstance(AccountRepository accountRepository,
      OrderRepository orderRepository, AddressRepository addressRepository,
      ProductsRepository productsRepository, TextMappingRepository textMappingRepository,
      CookiesInteractor cookiesInteractor, AnalyticsService analyticsService) {
    // Arguments pass straight through in declaration order. If the LogoutInteractorImpl
    // constructor's parameters change, the fields, the constructor, create, get and newInstance
    // here must change with them.
    return new LogoutInteractorImpl(accountRepository, orderRepository, addressRepository, productsRepository, textMappingRepository, cookiesInteractor, analyticsService);
  }
}
