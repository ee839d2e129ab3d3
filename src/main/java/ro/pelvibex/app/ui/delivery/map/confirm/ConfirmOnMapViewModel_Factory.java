/*
 * Builds ConfirmOnMapViewModel instances for Dagger from three providers: an address repository, a
 * text mapping repository and an analytics service. create only stores the providers. get pulls
 * one value from each provider on every call and forwards them to newInstance, which calls the
 * ViewModel constructor.
 */
package ro.pelvibex.app.ui.delivery.map.confirm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmOnMapViewModel_Factory implements Factory<ConfirmOnMapViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ConfirmOnMapViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ConfirmOnMapViewModel get() {
    // Every call asks all three providers again, so sharing of dependencies between ViewModels
    // depends on how each provider is bound.
    return newInstance(addressRepositoryProvider.get(), textMappingRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static ConfirmOnMapViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ConfirmOnMapViewModel_Factory(addressRepositoryProvider, textMappingRepositoryProvider, analyticsServiceProvider);
  }

  // Takes ready dependencies and skips the providers. Its argument order must match the
  // ConfirmOnMapViewModel constructor: address repository, then text mapping repository, then
  // analytics service.
  public static ConfirmOnMapViewModel newInstance(AddressRepository addressRepository,
      TextMappingRepository textMappingRepository, AnalyticsService analyticsService) {
    return new ConfirmOnMapViewModel(addressRepository, textMappingRepository, analyticsService);
  }
}
