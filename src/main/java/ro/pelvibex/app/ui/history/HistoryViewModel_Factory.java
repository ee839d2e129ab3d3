/*
 * Builds HistoryViewModel instances for Dagger from four providers, one per constructor argument.
 * get() pulls a value from each provider and passes them to newInstance, which simply calls the
 * constructor. create() is the static entry point used when wiring the graph. The providers are
 * read on every get(), so each call yields a new view model built from whatever the providers
 * return at that moment.
 */
package ro.pelvibex.app.ui.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public HistoryViewModel_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The provider calls run left to right, so any work they do happens in constructor-argument
    // order: products, orders, account, analytics.
    return newInstance(productsRepositoryProvider.get(), orderRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new HistoryViewModel_Factory(productsRepositoryProvider, orderRepositoryProvider, accountRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Static so that a caller already holding the four values can build the view model without any
   * providers.
   */
  public static HistoryViewModel newInstance(ProductsRepository productsRepository,
      OrderRepository orderRepository, AccountRepository accountRepository,
      AnalyticsService analyticsService) {
    return new HistoryViewModel(productsRepository, orderRepository, accountRepository, analyticsService);
  }
}
