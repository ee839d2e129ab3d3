/*
 * Builds CartGiftsViewModel instances for Dagger from three dependency providers. A container
 * calls create once to get a factory that holds the providers. It then calls get whenever it needs
 * a view model, and get passes the resolved values to newInstance. newInstance is the plain
 * constructor call, and it can also be used directly when the dependencies are already in hand.
 */
package ro.pelvibex.app.ui.cart.gifts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartGiftsViewModel_Factory implements Factory<CartGiftsViewModel> {
  /**
   * The field keeps a provider rather than a resolved value, so the dependency is looked up again
   * on every get call instead of once when the factory is built.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CartGiftsViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public CartGiftsViewModel get() {
    // Resolves the three providers in constructor order and builds a new view model on every call,
    // because this factory caches no instance.
    return newInstance(orderRepositoryProvider.get(), coroutineDispatcherProviderProvider.get(), analyticsServiceProvider.get());
  }

  public static CartGiftsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CartGiftsViewModel_Factory(orderRepositoryProvider, coroutineDispatcherProviderProvider, analyticsServiceProvider);
  }

  public static CartGiftsViewModel newInstance(OrderRepository orderRepository,
      CoroutineDispatcherProvider coroutineDispatcherProvider, AnalyticsService analyticsService) {
    return new CartGiftsViewModel(orderRepository, coroutineDispatcherProvider, analyticsService);
  }
}
