/*
 * Builds FavoritesViewModel instances from four providers: the products, order and account
 * repositories and the analytics service. The constructor or create stores the providers; get
 * draws one value from each and passes them to newInstance, which calls the view model's
 * constructor.
 */
package ro.pelvibex.app.ui.favorites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  /**
   * Each provider field is final and set once by the constructor; none of them is read until get
   * runs.
   */
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public FavoritesViewModel_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Every call reads all four providers and constructs a new view model, because this factory
    // keeps no instance between calls. The argument order must match the view model constructor's
    // parameter order.
    return newInstance(productsRepositoryProvider.get(), orderRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static FavoritesViewModel_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FavoritesViewModel_Factory(productsRepositoryProvider, orderRepositoryProvider, accountRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * get uses this static constructor call, and callers can use it on its own when the four
   * dependencies are already at hand rather than behind providers.
   */
  public static FavoritesViewModel newInstance(ProductsRepository productsRepository,
      OrderRepository orderRepository, AccountRepository accountRepository,
      AnalyticsService analyticsService) {
    return new FavoritesViewModel(productsRepository, orderRepository, accountRepository, analyticsService);
  }
}
