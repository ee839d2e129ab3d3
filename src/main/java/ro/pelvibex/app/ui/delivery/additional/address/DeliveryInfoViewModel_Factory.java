/*
 * Builds DeliveryInfoViewModel instances from four providers. create stores the providers, and get
 * takes one value from each and hands them to newInstance. newInstance passes them to the
 * constructor in a fixed order: address repository, account repository, text mapping repository,
 * analytics service.
 */
package ro.pelvibex.app.ui.delivery.additional.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryInfoViewModel_Factory implements Factory<DeliveryInfoViewModel> {
  /**
   * Each of the four providers is consulted only inside get, so nothing is resolved when the
   * factory is built.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public DeliveryInfoViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public DeliveryInfoViewModel get() {
    // A fresh view model comes back on every call; whether the repositories are shared between
    // calls depends on what each provider returns.
    return newInstance(addressRepositoryProvider.get(), accountRepositoryProvider.get(), textMappingRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static DeliveryInfoViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DeliveryInfoViewModel_Factory(addressRepositoryProvider, accountRepositoryProvider, textMappingRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Static, so code that already holds all four dependencies can build the view model without
   * providers; the argument order must match the constructor's.
   */
  public static DeliveryInfoViewModel newInstance(AddressRepository addressRepository,
      AccountRepository accountRepository, TextMappingRepository textMappingRepository,
      AnalyticsService analyticsService) {
    return new DeliveryInfoViewModel(addressRepository, accountRepository, textMappingRepository, analyticsService);
  }
}
