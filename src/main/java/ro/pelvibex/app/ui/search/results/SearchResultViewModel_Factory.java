/*
 * Lets Dagger build SearchResultViewModel from eight providers, one per constructor argument. get
 * pulls a value from every provider on each call and passes them in constructor order to
 * newInstance, which just calls the constructor. Nothing is cached here, so each get builds a new
 * ViewModel; whether its dependencies are shared depends on how each provider is scoped. create is
 * the static way to build the factory, and newInstance serves callers that already hold the
 * dependencies.
 */
package ro.pelvibex.app.ui.search.results;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.search.SearchRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  /**
   * Read on every get, so each ViewModel receives whatever handle the provider yields at that
   * moment, not one fixed at construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProviderProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public SearchResultViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
  }

  @Override
  public SearchResultViewModel get() {
    // Providers are called left to right. If one throws, those after it are never called and no
    // ViewModel is built.
    return newInstance(savedStateHandleProvider.get(), searchRepositoryProvider.get(), orderRepositoryProvider.get(), productsRepositoryProvider.get(), addToCartInteractorProvider.get(), dispatcherProviderProvider.get(), analyticsServiceProvider.get(), analyticsDelegateProvider.get());
  }

  /**
   * Does no checking of its arguments. A null provider fails only when get first calls it.
   */
  public static SearchResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider) {
    return new SearchResultViewModel_Factory(savedStateHandleProvider, searchRepositoryProvider, orderRepositoryProvider, productsRepositoryProvider, addToCartInteractorProvider, dispatcherProviderProvider, analyticsServiceProvider, analyticsDelegateProvider);
  }

  /**
   * The parameters mirror the SearchResultViewModel constructor. All eight types differ, so a
   * mismatch after changing that constructor fails to compile rather than silently swapping
   * arguments.
   */
  public static SearchResultViewModel newInstance(SavedStateHandle savedStateHandle,
      SearchRepository searchRepository, OrderRepository orderRepository,
      ProductsRepository productsRepository, AddToCartInteractor addToCartInteractor,
      CoroutineDispatcherProvider dispatcherProvider, AnalyticsService analyticsService,
      AnalyticsDelegate analyticsDelegate) {
    return new SearchResultViewModel(savedStateHandle, searchRepository, orderRepository, productsRepository, addToCartInteractor, dispatcherProvider, analyticsService, analyticsDelegate);
  }
}
