/*
 * Builds CompleteLocalAddressViewModel instances for Dagger from four providers: the account,
 * address and order repositories and the analytics service. The constructor and create only store
 * the providers. Each get call asks every provider for a value and passes the four values to
 * newInstance, which calls the view model's constructor. Whether a provider hands back a shared
 * object or a new one is up to that provider, not this class.
 */
package ro.pelvibex.app.ui.checkout.delivery.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompleteLocalAddressViewModel_Factory implements Factory<CompleteLocalAddressViewModel> {
  /**
   * Each provider field is read only inside get, never in the constructor.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CompleteLocalAddressViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public CompleteLocalAddressViewModel get() {
    // The providers are read here, at every get, rather than when the factory is built, so
    // building the factory does not force the repositories to exist. The argument order must match
    // the view model constructor's parameters.
    return newInstance(accountRepositoryProvider.get(), addressRepositoryProvider.get(), orderRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static CompleteLocalAddressViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CompleteLocalAddressViewModel_Factory(accountRepositoryProvider, addressRepositoryProvider, orderRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Static, so code that already holds plain instances rather than providers can build the view
   * model directly, without any provider lookups.
   */
  public static CompleteLocalAddressViewModel newInstance(AccountRepository accountRepository,
      AddressRepository addressRepository, OrderRepository orderRepository,
      AnalyticsService analyticsService) {
    return new CompleteLocalAddressViewModel(accountRepository, addressRepository, orderRepository, analyticsService);
  }
}
