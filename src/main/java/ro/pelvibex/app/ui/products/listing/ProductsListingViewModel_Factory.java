/*
 * Dagger factory that assembles ProductsListingViewModel from seven providers: saved state handle,
 * products and order repositories, add-to-cart interactor, dispatcher provider, analytics service
 * and analytics delegate. The providers are stored at construction and resolved only inside get,
 * in the order of the constructor's parameters, so each get builds a fresh view model from what
 * every provider returns at that moment. create and the public constructor do the same thing, and
 * newInstance skips the providers and is the only place the view model constructor is called.
 */
package ro.pelvibex.app.ui.products.listing;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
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
public final class ProductsListingViewModel_Factory implements Factory<ProductsListingViewModel> {
  // Read on every get, so it must be resolvable whenever a view model is built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  // The name appends Provider to the dependency's own type name. This field holds a provider of
  // CoroutineDispatcherProvider, not a dispatcher.
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  public ProductsListingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider) {
    // Construction only stores the providers; no dependency is resolved until get.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
  }

  @Override
  public ProductsListingViewModel get() {
    // Each provider is resolved once per call, left to right. A provider that throws stops
    // construction before any view model exists.
    return newInstance(savedStateHandleProvider.get(), productsRepositoryProvider.get(), orderRepositoryProvider.get(), addToCartInteractorProvider.get(), coroutineDispatcherProviderProvider.get(), analyticsServiceProvider.get(), analyticsDelegateProvider.get());
  }

  // Static equivalent of the constructor; it stores the same seven providers without resolving
  // any.
  public static ProductsListingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider) {
    return new ProductsListingViewModel_Factory(savedStateHandleProvider, productsRepositoryProvider, orderRepositoryProvider, addToCartInteractorProvider, coroutineDispatcherProviderProvider, analyticsServiceProvider, analyticsDelegateProvider);
  }

  public static ProductsListingViewModel newInstance(SavedStateHandle savedStateHandle,
      ProductsRepository productsRepository, OrderRepository orderRepository,
      AddToCartInteractor addToCartInteractor,
      CoroutineDispatcherProvider coroutineDispatcherProvider, AnalyticsService analyticsService,
      AnalyticsDelegate analyticsDelegate) {
    // Any change to the view model constructor's parameters must also be made here, in get, in
    // create and in the provider fields.
    return new ProductsListingViewModel(savedStateHandle, productsRepository, orderRepository, addToCartInteractor, coroutineDispatcherProvider, analyticsService, analyticsDelegate);
  }
}
