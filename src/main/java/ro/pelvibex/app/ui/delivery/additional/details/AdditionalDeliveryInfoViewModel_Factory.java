/*
 * Builds AdditionalDeliveryInfoViewModel instances for Dagger from three providers. The
 * constructor or create stores the providers, and each get call draws one dependency from each and
 * passes them to newInstance.
 */
package ro.pelvibex.app.ui.delivery.additional.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalDeliveryInfoViewModel_Factory implements Factory<AdditionalDeliveryInfoViewModel> {
  // These are held as providers rather than instances, so each get asks them anew; whether that
  // yields a new or a shared object depends on how each binding is scoped.
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AdditionalDeliveryInfoViewModel_Factory(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AdditionalDeliveryInfoViewModel get() {
    // The argument order must match newInstance and the view model constructor: address
    // repository, account repository, analytics service.
    return newInstance(addressRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static AdditionalDeliveryInfoViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AdditionalDeliveryInfoViewModel_Factory(addressRepositoryProvider, accountRepositoryProvider, analyticsServiceProvider);
  }

  // Skips the providers, so a caller that already holds the three dependencies can build the view
  // model directly; it adds no checks, so nulls pass straight to the constructor.
  public static AdditionalDeliveryInfoViewModel newInstance(AddressRepository addressRepository,
      AccountRepository accountRepository, AnalyticsService analyticsService) {
    return new AdditionalDeliveryInfoViewModel(addressRepository, accountRepository, analyticsService);
  }
}
