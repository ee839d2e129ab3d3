/*
 * Dagger factory for AccountOrderDetailsViewModel. get() asks both providers for their objects on
 * every call and passes them to the constructor through newInstance, so each get() builds a new
 * ViewModel. create() only wraps the providers, while newInstance builds one from dependencies
 * already in hand.
 */
package ro.pelvibex.app.ui.account.orders.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class AccountOrderDetailsViewModel_Factory implements Factory<AccountOrderDetailsViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Stores the providers only; nothing is fetched until get() runs.
   */
  public AccountOrderDetailsViewModel_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AccountOrderDetailsViewModel get() {
    // Arguments are fetched in constructor order: the repository first, then the analytics
    // service.
    return newInstance(orderRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static AccountOrderDetailsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AccountOrderDetailsViewModel_Factory(orderRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * No checks here; both arguments go straight to the constructor.
   */
  public static AccountOrderDetailsViewModel newInstance(OrderRepository orderRepository,
      AnalyticsService analyticsService) {
    return new AccountOrderDetailsViewModel(orderRepository, analyticsService);
  }
}
