/*
 * Builds RecipeIngredientsViewModel objects for Dagger from nine providers covering cart updates,
 * order data, ingredient lookup, resources, dispatchers and analytics. get() resolves all nine in
 * constructor order and hands them to newInstance. create() packages the providers into a factory.
 * No view model or dependency is retained between calls, so sharing depends only on the bindings
 * behind the providers.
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
 * The empty metadata annotations show the view model has no scope and none of its dependencies is
 * qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecipeIngredientsViewModel_Factory implements Factory<RecipeIngredientsViewModel> {
  // Unlike the base ingredients factory, the update-cart provider comes first here because this
  // factory mirrors RecipeIngredientsViewModel's own constructor order.
  private final Provider<UpdateCartUseCase> updateCartUseCaseProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<MultiProductsUpdateCartUseCase> multiProductsUpdateCartUseCaseProvider;

  private final Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider;

  private final Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider;

  private final Provider<GetBackupIngredientsUseCase> getBackupIngredientsUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Stores the providers unresolved, so no repository, use case or service is created until get()
  // runs.
  public RecipeIngredientsViewModel_Factory(Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<MultiProductsUpdateCartUseCase> multiProductsUpdateCartUseCaseProvider,
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider,
      Provider<GetBackupIngredientsUseCase> getBackupIngredientsUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.updateCartUseCaseProvider = updateCartUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.multiProductsUpdateCartUseCaseProvider = multiProductsUpdateCartUseCaseProvider;
    this.maxAllowedQuantityUseCaseProvider = maxAllowedQuantityUseCaseProvider;
    this.getIngredientsUseCaseProvider = getIngredientsUseCaseProvider;
    this.getBackupIngredientsUseCaseProvider = getBackupIngredientsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RecipeIngredientsViewModel get() {
    // Provider calls happen left to right in constructor order, and a failure in any of them stops
    // construction. Each call returns a new view model.
    return newInstance(updateCartUseCaseProvider.get(), orderRepositoryProvider.get(), multiProductsUpdateCartUseCaseProvider.get(), maxAllowedQuantityUseCaseProvider.get(), getIngredientsUseCaseProvider.get(), getBackupIngredientsUseCaseProvider.get(), resourcesProvider.get(), coroutineDispatcherProvider.get(), analyticsServiceProvider.get());
  }

  // Static factory method that just calls the constructor with the nine providers.
  public static RecipeIngredientsViewModel_Factory create(
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<MultiProductsUpdateCartUseCase> multiProductsUpdateCartUseCaseProvider,
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider,
      Provider<GetBackupIngredientsUseCase> getBackupIngredientsUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RecipeIngredientsViewModel_Factory(updateCartUseCaseProvider, orderRepositoryProvider, multiProductsUpdateCartUseCaseProvider, maxAllowedQuantityUseCaseProvider, getIngredientsUseCaseProvider, getBackupIngredientsUseCaseProvider, resourcesProvider, coroutineDispatcherProvider, analyticsServiceProvider);
  }

  // Builds the view model from ready values, bypassing providers. Its argument order must match
  // the RecipeIngredientsViewModel constructor.
  public static RecipeIngredientsViewModel newInstance(UpdateCartUseCase updateCartUseCase,
      OrderRepository orderRepository,
      MultiProductsUpdateCartUseCase multiProductsUpdateCartUseCase,
      MaxAllowedQuantityUseCase maxAllowedQuantityUseCase,
      GetIngredientsUseCase getIngredientsUseCase,
      GetBackupIngredientsUseCase getBackupIngredientsUseCase,
      ResourcesProvider resourcesProvider,
      CoroutineDispatcherProvider coroutineDispatcherProvider, AnalyticsService analyticsService) {
    return new RecipeIngredientsViewModel(updateCartUseCase, orderRepository, multiProductsUpdateCartUseCase, maxAllowedQuantityUseCase, getIngredientsUseCase, getBackupIngredientsUseCase, resourcesProvider, coroutineDispatcherProvider, analyticsService);
  }
}
