/*
 * Builds OrderCancelViewModel instances from three providers. It passes the config repository,
 * order repository and analytics service to the constructor, in that order.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.config.ConfigRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderCancelViewModel_Factory implements Factory<OrderCancelViewModel> {
  /**
   * Providers are stored rather than values, so dependencies are resolved only when get() builds a
   * view model.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public OrderCancelViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public OrderCancelViewModel get() {
    // Each call builds a new view model and asks every provider again, so three get() calls give
    // three separate instances.
    return newInstance(configRepositoryProvider.get(), orderRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only stores the providers and calls none of them.
   */
  public static OrderCancelViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new OrderCancelViewModel_Factory(configRepositoryProvider, orderRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Constructs directly from resolved values with no provider involved; get() funnels through
   * here.
   */
  public static OrderCancelViewModel newInstance(ConfigRepository configRepository,
      OrderRepository orderRepository, AnalyticsService analyticsService) {
    return new OrderCancelViewModel(configRepository, orderRepository, analyticsService);
  }
}
