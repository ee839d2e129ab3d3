/*
 * Builds FavoritesViewModel objects from eight dependency providers. The constructor, or create(),
 * only stores the providers. Each get() call resolves every provider and passes the results, in a
 * fixed order, to newInstance, which invokes the ViewModel constructor. newInstance is static, so
 * code that already holds the dependencies can build a ViewModel without any providers.
 */
package ro.pelvibex.app.ui.freshlist.favorites;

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
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  // Each of the eight provider fields matches one FavoritesViewModel constructor parameter and is
  // resolved only inside get().
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<ProductPageRepository> productPageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProviderProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  // Only stores references and resolves nothing, so a dependency that cannot be built fails on the
  // first get(), not here.
  public FavoritesViewModel_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProviderProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.productPageRepositoryProvider = productPageRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Every call runs the ViewModel constructor, so two calls give two distinct ViewModels; reuse
    // across configuration changes is left to the ViewModel store. Each provider is resolved once
    // per call, in order: products, product page, order, analytics service, analytics delegate,
    // add-to-cart interactor, dispatcher provider, account. Whether those objects are shared
    // between ViewModels depends on each binding's scope.
    return newInstance(productsRepositoryProvider.get(), productPageRepositoryProvider.get(), orderRepositoryProvider.get(), analyticsServiceProvider.get(), analyticsDelegateProvider.get(), addToCartInteractorProvider.get(), dispatcherProviderProvider.get(), accountRepositoryProvider.get());
  }

  // Static factory with the same parameter order as the constructor; it adds no caching and
  // returns a new factory on each call.
  public static FavoritesViewModel_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProviderProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new FavoritesViewModel_Factory(productsRepositoryProvider, productPageRepositoryProvider, orderRepositoryProvider, analyticsServiceProvider, analyticsDelegateProvider, addToCartInteractorProvider, dispatcherProviderProvider, accountRepositoryProvider);
  }

  // Arguments go to the FavoritesViewModel constructor in the same order. If a dependency is added
  // to or removed from that constructor, this method, get(), the fields and both constructors of
  // this factory must all change together.
  public static FavoritesViewModel newInstance(ProductsRepository productsRepository,
      ProductPageRepository productPageRepository, OrderRepository orderRepository,
      AnalyticsService analyticsService, AnalyticsDelegate analyticsDelegate,
      AddToCartInteractor addToCartInteractor, CoroutineDispatcherProvider dispatcherProvider,
      AccountRepository accountRepository) {
    return new FavoritesViewModel(productsRepository, productPageRepository, orderRepository, analyticsService, analyticsDelegate, addToCartInteractor, dispatcherProvider, accountRepository);
  }
}
