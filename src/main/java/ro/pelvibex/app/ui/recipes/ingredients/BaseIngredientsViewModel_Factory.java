/*
 * Builds BaseIngredientsViewModel objects for Dagger. It keeps one Provider for each of the nine
 * constructor dependencies and resolves all of them on every get() call. get() resolves the
 * providers and passes the results to newInstance, which makes the real constructor call. create()
 * wraps a set of providers into a factory. Nothing is cached here, so whether two view models
 * share a dependency depends only on the scope behind each Provider passed in.
 */
package ro.pelvibex.app.ui.recipes.ingredients;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.ui.addToCart.MaxAllowedQuantityUseCase;
import ro.pelvibex.app.ui.cart.MultiProductsUpdateCartUseCase;
import ro.pelvibex.app.ui.cart.UpdateCartUseCase;

/**
 * The empty ScopeMetadata and QualifierMetadata mean the target carries no scope annotation and
 * its dependencies carry no qualifier, so every get() builds a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseIngredientsViewModel_Factory implements Factory<BaseIngredientsViewModel> {
  // Each field holds an unresolved Provider rather than a value, so building the factory creates
  // none of the dependencies; they are only obtained inside get().
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UpdateCartUseCase> updateCartUseCaseProvider;

  private final Provider<MultiProductsUpdateCartUseCase> multiProductsUpdateCartUseCaseProvider;

  private final Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider;

  private final Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider;

  private final Provider<GetBackupIngredientsUseCase> getBackupIngredientsUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  // The parameter order here, in create() and in newInstance() follows the view model constructor,
  // so swapping two providers of different types would not compile, but reordering must stay
  // consistent across all three.
  public BaseIngredientsViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<MultiProductsUpdateCartUseCase> multiProductsUpdateCartUseCaseProvider,
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider,
      Provider<GetBackupIngredientsUseCase> getBackupIngredientsUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.updateCartUseCaseProvider = updateCartUseCaseProvider;
    this.multiProductsUpdateCartUseCaseProvider = multiProductsUpdateCartUseCaseProvider;
    this.maxAllowedQuantityUseCaseProvider = maxAllowedQuantityUseCaseProvider;
    this.getIngredientsUseCaseProvider = getIngredientsUseCaseProvider;
    this.getBackupIngredientsUseCaseProvider = getBackupIngredientsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public BaseIngredientsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. If any provider throws, the exception propagates and no view model is built. Two
    // calls to get() return two distinct view models.
    return newInstance(orderRepositoryProvider.get(), updateCartUseCaseProvider.get(), multiProductsUpdateCartUseCaseProvider.get(), maxAllowedQuantityUseCaseProvider.get(), getIngredientsUseCaseProvider.get(), getBackupIngredientsUseCaseProvider.get(), resourcesProvider.get(), analyticsServiceProvider.get(), coroutineDispatcherProvider.get());
  }

  // Static entry point that simply calls the constructor, letting a component obtain the factory
  // without touching the constructor directly.
  public static BaseIngredientsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<MultiProductsUpdateCartUseCase> multiProductsUpdateCartUseCaseProvider,
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider,
      Provider<GetBackupIngredientsUseCase> getBackupIngredientsUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider) {
    return new BaseIngredientsViewModel_Factory(orderRepositoryProvider, updateCartUseCaseProvider, multiProductsUpdateCartUseCaseProvider, maxAllowedQuantityUseCaseProvider, getIngredientsUseCaseProvider, getBackupIngredientsUseCaseProvider, resourcesProvider, analyticsServiceProvider, coroutineDispatcherProvider);
  }

  // Constructs the view model from already-resolved dependencies with no Provider involved, so it
  // can also be used to build one by hand, for example in tests, with the same argument order as
  // the constructor.
  public static BaseIngredientsViewModel newInstance(OrderRepository orderRepository,
      UpdateCartUseCase updateCartUseCase,
      MultiProductsUpdateCartUseCase multiProductsUpdateCartUseCase,
      MaxAllowedQuantityUseCase maxAllowedQuantityUseCase,
      GetIngredientsUseCase getIngredientsUseCase,
      GetBackupIngredientsUseCase getBackupIngredientsUseCase, ResourcesProvider resourcesProvider,
      AnalyticsService analyticsService, CoroutineDispatcherProvider coroutineDispatcherProvider) {
    return new BaseIngredientsViewModel(orderRepository, updateCartUseCase, multiProductsUpdateCartUseCase, maxAllowedQuantityUseCase, getIngredientsUseCase, getBackupIngredientsUseCase, resourcesProvider, analyticsService, coroutineDispatcherProvider);
  }
}
