/*
 * Builds CartContentViewModel instances for Dagger. The constructor stores eight providers. Each
 * get() call resolves every one of them in a fixed order and passes the results to newInstance,
 * which calls the view model constructor. The static create method wires the factory without
 * touching any provider. newInstance serves callers that already hold the dependencies. Apart from
 * the providers the factory keeps no state, so sharing or freshness of each dependency depends
 * only on its binding.
 */
package ro.pelvibex.app.ui.checkout.products;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.group.products.GroupCartContentUseCase;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;
import ro.pelvibex.app.ui.cart.UpdateCartUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartContentViewModel_Factory implements Factory<CartContentViewModel> {
  /**
   * Each field holds a provider rather than an instance, so dependencies are resolved on every
   * get() call, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductCategoryRepository> productCategoryRepositoryProvider;

  private final Provider<GroupCartContentUseCase> groupCartContentUseCaseProvider;

  private final Provider<UpdateCartUseCase> updateCartUseCaseProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public CartContentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider,
      Provider<GroupCartContentUseCase> groupCartContentUseCaseProvider,
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    // Providers are stored as given. A null one would only fail with a NullPointerException once
    // get() calls it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productCategoryRepositoryProvider = productCategoryRepositoryProvider;
    this.groupCartContentUseCaseProvider = groupCartContentUseCaseProvider;
    this.updateCartUseCaseProvider = updateCartUseCaseProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CartContentViewModel get() {
    // Resolves the providers in constructor order: saved state, order repository, product
    // categories, grouping use case, cart update use case, add-to-cart interactor, analytics, then
    // dispatcher provider. A new view model is returned each time.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryProvider.get(), productCategoryRepositoryProvider.get(), groupCartContentUseCaseProvider.get(), updateCartUseCaseProvider.get(), addToCartInteractorProvider.get(), analyticsServiceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static wiring entry that stores the eight providers without calling any of them.
   */
  public static CartContentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider,
      Provider<GroupCartContentUseCase> groupCartContentUseCaseProvider,
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new CartContentViewModel_Factory(savedStateHandleProvider, orderRepositoryProvider, productCategoryRepositoryProvider, groupCartContentUseCaseProvider, updateCartUseCaseProvider, addToCartInteractorProvider, analyticsServiceProvider, dispatcherProvider);
  }

  /**
   * Calls the constructor directly with resolved values. The dispatcher parameter receives the
   * CoroutineDispatcherProvider itself, not a single dispatcher taken from it.
   */
  public static CartContentViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepository orderRepository, ProductCategoryRepository productCategoryRepository,
      GroupCartContentUseCase groupCartContentUseCase, UpdateCartUseCase updateCartUseCase,
      AddToCartInteractor addToCartInteractor, AnalyticsService analyticsService,
      CoroutineDispatcherProvider dispatcher) {
    return new CartContentViewModel(savedStateHandle, orderRepository, productCategoryRepository, groupCartContentUseCase, updateCartUseCase, addToCartInteractor, analyticsService, dispatcher);
  }
}
