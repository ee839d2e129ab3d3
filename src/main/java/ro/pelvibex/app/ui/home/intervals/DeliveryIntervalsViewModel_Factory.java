/*
 * Builds DeliveryIntervalsViewModel from six dependencies held as Providers. The constructor and
 * create only store the providers, so nothing is resolved until get. get pulls one value from each
 * provider in declaration order and passes them to newInstance, which calls the ViewModel
 * constructor. Because get asks the providers again on every call, whether dependencies are shared
 * between ViewModels depends on how those providers are scoped.
 */
package ro.pelvibex.app.ui.home.intervals;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryIntervalsViewModel_Factory implements Factory<DeliveryIntervalsViewModel> {
  /**
   * Supplies the Application, which is passed first to the ViewModel constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Stores the providers without calling them, so creating the factory does not create any
   * dependency.
   */
  public DeliveryIntervalsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Each call resolves all six providers afresh and returns a new ViewModel. If any provider
   * throws, the call ends before construction.
   */
  @Override
  public DeliveryIntervalsViewModel get() {
    return newInstance(applicationProvider.get(), addressRepositoryProvider.get(), accountRepositoryProvider.get(), orderRepositoryProvider.get(), textMappingRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static DeliveryIntervalsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DeliveryIntervalsViewModel_Factory(applicationProvider, addressRepositoryProvider, accountRepositoryProvider, orderRepositoryProvider, textMappingRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Builds the ViewModel from values that are already resolved, with no providers involved. The
   * argument order must match the DeliveryIntervalsViewModel constructor.
   */
  public static DeliveryIntervalsViewModel newInstance(Application application,
      AddressRepository addressRepository, AccountRepository accountRepository,
      OrderRepository orderRepository, TextMappingRepository textMappingRepository,
      AnalyticsService analyticsService) {
    return new DeliveryIntervalsViewModel(application, addressRepository, accountRepository, orderRepository, textMappingRepository, analyticsService);
  }
}
