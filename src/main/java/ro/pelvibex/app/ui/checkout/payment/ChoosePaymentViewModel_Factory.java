/*
 * Builds ChoosePaymentViewModel instances for Dagger. The constructor stores five providers. Each
 * get() call pulls one value from every provider in a fixed order and passes them to newInstance,
 * which calls the view model constructor. The static create method is how the factory is wired.
 * Callers that already hold resolved dependencies can use newInstance and skip the providers.
 * Apart from the providers the factory keeps no state, so whether a dependency is shared or new on
 * each call depends only on how that provider is bound.
 */
package ro.pelvibex.app.ui.checkout.payment;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChoosePaymentViewModel_Factory implements Factory<ChoosePaymentViewModel> {
  /**
   * Providers are kept unresolved so nothing is fetched until get() runs, and each get() fetches
   * again.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  public ChoosePaymentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    // Fields are assigned exactly as given. A null provider is not rejected here and would only
    // fail with a NullPointerException when get() calls it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public ChoosePaymentViewModel get() {
    // Resolution order follows the constructor: saved state, order repository, text mappings,
    // analytics, then resources. Each call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryProvider.get(), textMappingRepositoryProvider.get(), analyticsServiceProvider.get(), resourcesProviderProvider.get());
  }

  public static ChoosePaymentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    return new ChoosePaymentViewModel_Factory(savedStateHandleProvider, orderRepositoryProvider, textMappingRepositoryProvider, analyticsServiceProvider, resourcesProviderProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved, with no lookup of its
   * own.
   */
  public static ChoosePaymentViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepository orderRepository, TextMappingRepository textMappingRepository,
      AnalyticsService analyticsService, ResourcesProvider resourcesProvider) {
    return new ChoosePaymentViewModel(savedStateHandle, orderRepository, textMappingRepository, analyticsService, resourcesProvider);
  }
}
