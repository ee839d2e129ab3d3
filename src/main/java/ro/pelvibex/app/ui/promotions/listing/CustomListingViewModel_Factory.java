/*
 * Builds CustomListingViewModel instances for Dagger from eight dependencies. They start with a
 * SavedStateHandle, followed by promotion, products and order repositories, the add-to-cart
 * interactor, a dispatcher provider and two analytics helpers. The constructor stores one Provider
 * per dependency without resolving any of them. get() resolves all eight and hands them to
 * newInstance, which calls the view model constructor in that exact order. create() wraps the
 * providers in a new factory, and newInstance serves callers that already hold the values.
 */
package ro.pelvibex.app.ui.promotions.listing;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomListingViewModel_Factory implements Factory<CustomListingViewModel> {
  /**
   * The SavedStateHandle belongs to a single view model, so it is taken from a provider at get()
   * time rather than fixed when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProviderProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  public CustomListingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider) {
    // Only stores references; none of the eight providers is called until get().
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
  }

  @Override
  public CustomListingViewModel get() {
    // Each call resolves every provider afresh, left to right, and returns a new view model. If
    // any provider throws, construction stops before the view model constructor runs.
    return newInstance(savedStateHandleProvider.get(), promotionRepositoryProvider.get(), productsRepositoryProvider.get(), orderRepositoryProvider.get(), addToCartInteractorProvider.get(), dispatcherProviderProvider.get(), analyticsServiceProvider.get(), analyticsDelegateProvider.get());
  }

  public static CustomListingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider) {
    return new CustomListingViewModel_Factory(savedStateHandleProvider, promotionRepositoryProvider, productsRepositoryProvider, orderRepositoryProvider, addToCartInteractorProvider, dispatcherProviderProvider, analyticsServiceProvider, analyticsDelegateProvider);
  }

  /**
   * Calls the constructor directly with no providers, so callers pass all eight values themselves,
   * in this order.
   */
  public static CustomListingViewModel newInstance(SavedStateHandle savedStateHandle,
      PromotionRepository promotionRepository, ProductsRepository productsRepository,
      OrderRepository orderRepository, AddToCartInteractor addToCartInteractor,
      CoroutineDispatcherProvider dispatcherProvider, AnalyticsService analyticsService,
      AnalyticsDelegate analyticsDelegate) {
    return new CustomListingViewModel(savedStateHandle, promotionRepository, productsRepository, orderRepository, addToCartInteractor, dispatcherProvider, analyticsService, analyticsDelegate);
  }
}
