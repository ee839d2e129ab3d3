/*
 * Dagger factory that builds ReplaceProductViewModel from six dependencies: a SavedStateHandle,
 * four repositories and the analytics service. The constructor only stores providers. Each get
 * call resolves all of them and builds a new view model; whether the resolved objects are shared
 * depends on how each provider is scoped. create is the static entry used for wiring, and
 * newInstance accepts already resolved values directly.
 */
package ro.pelvibex.app.ui.products.replace;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.products.ProductPageRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReplaceProductViewModel_Factory implements Factory<ReplaceProductViewModel> {
  /**
   * Providers rather than values, so nothing is looked up until get runs; the fields follow the
   * view model constructor's parameter order.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProductPageRepository> productPageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ReplaceProductViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.productPageRepositoryProvider = productPageRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ReplaceProductViewModel get() {
    // Resolves the six providers left to right on every call, then delegates to newInstance. If
    // any provider throws, the view model is never constructed.
    return newInstance(savedStateHandleProvider.get(), productPageRepositoryProvider.get(), orderRepositoryProvider.get(), productsRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static ReplaceProductViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Returns a fresh factory on each call, with no cached instance, since every factory carries
    // its own set of providers.
    return new ReplaceProductViewModel_Factory(savedStateHandleProvider, productPageRepositoryProvider, orderRepositoryProvider, productsRepositoryProvider, accountRepositoryProvider, analyticsServiceProvider);
  }

  public static ReplaceProductViewModel newInstance(SavedStateHandle savedStateHandle,
      ProductPageRepository productPageRepository, OrderRepository orderRepository,
      ProductsRepository productsRepository, AccountRepository accountRepository,
      AnalyticsService analyticsService) {
    // Plain constructor call with no checks, so callers that bypass get must supply every
    // dependency themselves in this order.
    return new ReplaceProductViewModel(savedStateHandle, productPageRepository, orderRepository, productsRepository, accountRepository, analyticsService);
  }
}
