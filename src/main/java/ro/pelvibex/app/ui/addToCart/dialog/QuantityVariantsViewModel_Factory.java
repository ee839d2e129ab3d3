/*
 * Builds QuantityVariantsViewModel instances for dependency injection. It stores five providers,
 * and get() resolves them in constructor order and passes the results to newInstance, which calls
 * the constructor. Nothing is resolved when the factory is made through create() or its
 * constructor.
 */
package ro.pelvibex.app.ui.addToCart.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QuantityVariantsViewModel_Factory implements Factory<QuantityVariantsViewModel> {
  // These five providers stay unresolved until get(), so each view model gets whatever its
  // bindings supply when it is built.
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  public QuantityVariantsViewModel_Factory(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public QuantityVariantsViewModel get() {
    // Each call builds a new view model, calling the providers left to right: products, order,
    // account, analytics, then resources.
    return newInstance(productsRepositoryProvider.get(), orderRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get(), resourcesProviderProvider.get());
  }

  public static QuantityVariantsViewModel_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    return new QuantityVariantsViewModel_Factory(productsRepositoryProvider, orderRepositoryProvider, accountRepositoryProvider, analyticsServiceProvider, resourcesProviderProvider);
  }

  public static QuantityVariantsViewModel newInstance(ProductsRepository productsRepository,
      OrderRepository orderRepository, AccountRepository accountRepository,
      AnalyticsService analyticsService, ResourcesProvider resourcesProvider) {
    // Arguments are positional; the five parameter types all differ, so reordering the view
    // model's constructor makes this line fail to compile rather than swap values.
    return new QuantityVariantsViewModel(productsRepository, orderRepository, accountRepository, analyticsService, resourcesProvider);
  }
}
