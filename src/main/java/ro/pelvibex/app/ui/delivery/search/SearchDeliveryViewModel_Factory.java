/*
 * Builds SearchDeliveryViewModel instances for Dagger from two providers, one for an
 * AddressRepository and one for an AnalyticsService. Both are queried on each get call and passed
 * to the view model constructor in that order.
 */
package ro.pelvibex.app.ui.delivery.search;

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
public final class SearchDeliveryViewModel_Factory implements Factory<SearchDeliveryViewModel> {
  private final Provider<AddressRepository> repositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SearchDeliveryViewModel_Factory(Provider<AddressRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public SearchDeliveryViewModel get() {
    // Both providers are asked again on every call, so whether view models share these
    // dependencies follows the scoping of each provider.
    return newInstance(repositoryProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * This only wraps the constructor, and the provider arguments keep the same order.
   */
  public static SearchDeliveryViewModel_Factory create(Provider<AddressRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SearchDeliveryViewModel_Factory(repositoryProvider, analyticsServiceProvider);
  }

  /**
   * The argument order must match the view model constructor, with the repository first and the
   * analytics service second.
   */
  public static SearchDeliveryViewModel newInstance(AddressRepository repository,
      AnalyticsService analyticsService) {
    return new SearchDeliveryViewModel(repository, analyticsService);
  }
}
