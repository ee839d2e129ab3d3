/*
 * Builds RateOrderViewModel from four providers: a SavedStateHandle, the analytics service, the
 * text mapping repository and the order repository. Each get asks every provider once and then
 * calls the constructor.
 */
package ro.pelvibex.app.ui.rate.order;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateOrderViewModel_Factory implements Factory<RateOrderViewModel> {
  // All four providers are held as raw types and cast back in get; the constructor's generic
  // parameters are the only type check.
  private final Provider handleProvider;

  private final Provider analyticsServiceProvider;

  private final Provider textMappingRepositoryProvider;

  private final Provider orderRepositoryProvider;

  public RateOrderViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.handleProvider = handleProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public RateOrderViewModel get() {
    // The arguments are passed in constructor order: handle, analytics, text mappings, then
    // orders. Reordering the constructor parameters means changing this call and newInstance
    // together. Each call yields a fresh view model.
    return newInstance((SavedStateHandle) handleProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (TextMappingRepository) textMappingRepositoryProvider.get(), (OrderRepository) orderRepositoryProvider.get());
  }

  // Static creation helper that takes providers in the same order as the constructor.
  public static RateOrderViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new RateOrderViewModel_Factory(handleProvider, analyticsServiceProvider, textMappingRepositoryProvider, orderRepositoryProvider);
  }

  // Constructs the view model from already resolved dependencies, skipping the providers entirely.
  public static RateOrderViewModel newInstance(SavedStateHandle handle,
      AnalyticsService analyticsService, TextMappingRepository textMappingRepository,
      OrderRepository orderRepository) {
    return new RateOrderViewModel(handle, analyticsService, textMappingRepository, orderRepository);
  }
}
