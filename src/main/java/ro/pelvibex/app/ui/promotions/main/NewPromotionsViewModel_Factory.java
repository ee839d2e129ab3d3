/*
 * Builds NewPromotionsViewModel instances for Dagger. It keeps one Provider per constructor
 * dependency. Each get() asks every provider for a value and passes the nine values to the
 * ViewModel constructor in fixed order. create() is the static way to obtain a factory.
 * newInstance() is the plain constructor call that get() delegates to and that code already
 * holding the dependencies can call directly.
 */
package ro.pelvibex.app.ui.promotions.main;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPromotionsViewModel_Factory implements Factory<NewPromotionsViewModel> {
  // Providers are stored instead of values, so each get() fetches its dependencies again. Whether
  // that yields new or shared objects depends on each provider's scope.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  // Only stores the nine providers; none of them is called until get() runs.
  public NewPromotionsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NewPromotionsViewModel get() {
    // Calls the providers in parameter order, SavedStateHandle first and ResourcesProvider last,
    // then builds the ViewModel. An exception from any provider propagates, and no ViewModel is
    // made.
    return newInstance(savedStateHandleProvider.get(), promotionRepositoryProvider.get(), productsRepositoryProvider.get(), orderRepositoryProvider.get(), addToCartInteractorProvider.get(), dispatcherProvider.get(), analyticsServiceProvider.get(), analyticsDelegateProvider.get(), resourcesProvider.get());
  }

  // Returns a new factory on every call, unlike the key-module factory, which hands out one shared
  // instance.
  public static NewPromotionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new NewPromotionsViewModel_Factory(savedStateHandleProvider, promotionRepositoryProvider, productsRepositoryProvider, orderRepositoryProvider, addToCartInteractorProvider, dispatcherProvider, analyticsServiceProvider, analyticsDelegateProvider, resourcesProvider);
  }

  // Passes its arguments straight to the constructor with no checks of its own, so handling of
  // null arguments is left to NewPromotionsViewModel.
  public static NewPromotionsViewModel newInstance(SavedStateHandle savedStateHandle,
      PromotionRepository promotionRepository, ProductsRepository productsRepository,
      OrderRepository orderRepository, AddToCartInteractor addToCartInteractor,
      CoroutineDispatcherProvider dispatcher, AnalyticsService analyticsService,
      AnalyticsDelegate analyticsDelegate, ResourcesProvider resourcesProvider) {
    return new NewPromotionsViewModel(savedStateHandle, promotionRepository, productsRepository, orderRepository, addToCartInteractor, dispatcher, analyticsService, analyticsDelegate, resourcesProvider);
  }
}
