/*
 * Builds ChooseOnMapViewModel instances for Dagger from two providers: an address repository and
 * an analytics service. create wraps the providers in a factory. get pulls one value from each
 * provider on every call and passes them to newInstance, which calls the ViewModel constructor
 * with the arguments in that fixed order.
 */
package ro.pelvibex.app.ui.delivery.map.choose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseOnMapViewModel_Factory implements Factory<ChooseOnMapViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ChooseOnMapViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ChooseOnMapViewModel get() {
    // Both providers are asked again on each call, so whether a new ViewModel shares its
    // repository or service with earlier ones depends only on how those providers are bound.
    return newInstance(addressRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static ChooseOnMapViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ChooseOnMapViewModel_Factory(addressRepositoryProvider, analyticsServiceProvider);
  }

  public static ChooseOnMapViewModel newInstance(AddressRepository addressRepository,
      AnalyticsService analyticsService) {
    return new ChooseOnMapViewModel(addressRepository, analyticsService);
  }
}
