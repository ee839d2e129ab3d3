/*
 * Dagger factory for SimilarProductsViewModel, which takes eight dependencies: four repositories,
 * a cart update use case, an add-to-cart interactor, a CoroutineDispatcherProvider and the
 * analytics service. Unlike the replace-product factory, it passes no SavedStateHandle. The
 * constructor only stores providers. get resolves all eight and passes them to newInstance,
 * producing a new view model on every call. create is the static wiring entry, and newInstance
 * takes values that are already resolved.
 */
package ro.pelvibex.app.ui.products.similar;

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
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;
import ro.pelvibex.app.ui.cart.UpdateCartUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarProductsViewModel_Factory implements Factory<SimilarProductsViewModel> {
  /**
   * Stored as providers, so no dependency is created or fetched until get runs.
   */
  private final Provider<ProductPageRepository> productPageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UpdateCartUseCase> updateCartUseCaseProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  /**
   * The provider wraps the CoroutineDispatcherProvider object itself, so get yields that object
   * rather than a dispatcher.
   */
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SimilarProductsViewModel_Factory(
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.productPageRepositoryProvider = productPageRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.updateCartUseCaseProvider = updateCartUseCaseProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public SimilarProductsViewModel get() {
    // Eight lookups per view model, made left to right in constructor order. An exception from any
    // provider stops the build before the constructor runs.
    return newInstance(productPageRepositoryProvider.get(), orderRepositoryProvider.get(), productsRepositoryProvider.get(), accountRepositoryProvider.get(), updateCartUseCaseProvider.get(), addToCartInteractorProvider.get(), coroutineDispatcherProviderProvider.get(), analyticsServiceProvider.get());
  }

  public static SimilarProductsViewModel_Factory create(
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Builds a new factory each time, because the factory holds per-graph providers and has no
    // shared instance.
    return new SimilarProductsViewModel_Factory(productPageRepositoryProvider, orderRepositoryProvider, productsRepositoryProvider, accountRepositoryProvider, updateCartUseCaseProvider, addToCartInteractorProvider, coroutineDispatcherProviderProvider, analyticsServiceProvider);
  }

  public static SimilarProductsViewModel newInstance(ProductPageRepository productPageRepository,
      OrderRepository orderRepository, ProductsRepository productsRepository,
      AccountRepository accountRepository, UpdateCartUseCase updateCartUseCase,
      AddToCartInteractor addToCartInteractor,
      CoroutineDispatcherProvider coroutineDispatcherProvider, AnalyticsService analyticsService) {
    // Direct constructor call, so values passed here reach the view model unchanged and in this
    // parameter order.
    return new SimilarProductsViewModel(productPageRepository, orderRepository, productsRepository, accountRepository, updateCartUseCase, addToCartInteractor, coroutineDispatcherProvider, analyticsService);
  }
}
