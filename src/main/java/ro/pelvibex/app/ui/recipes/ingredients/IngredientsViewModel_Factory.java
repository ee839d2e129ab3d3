/*
 * Builds IngredientsViewModel objects for Dagger from twelve providers. These include a
 * SavedStateHandle, an AnalyticsDelegate and a RecipesRepository, on top of the cart, ingredient
 * and analytics dependencies the other ingredient view models use. get() resolves every provider
 * in constructor order and delegates to newInstance, which calls the constructor. create() only
 * wraps the providers. Nothing is cached, so each get() produces a new view model whose
 * dependencies are as shared or as fresh as their bindings make them.
 */
package ro.pelvibex.app.ui.recipes.ingredients;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.recipes.RecipesRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.ui.addToCart.MaxAllowedQuantityUseCase;
import ro.pelvibex.app.ui.cart.MultiProductsUpdateCartUseCase;
import ro.pelvibex.app.ui.cart.UpdateCartUseCase;

/**
 * The empty scope and qualifier metadata mean the view model is unscoped and none of its twelve
 * dependencies is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IngredientsViewModel_Factory implements Factory<IngredientsViewModel> {
  // Resolved inside get() like the rest. The handle it returns is whatever the active view model
  // component supplies for this view model.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  // The analytics delegate and the AnalyticsService are separate providers, so the view model
  // receives both objects independently.
  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<RecipesRepository> recipesRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UpdateCartUseCase> updateCartUseCaseProvider;

  private final Provider<MultiProductsUpdateCartUseCase> multiProductsUpdateCartUseCaseProvider;

  private final Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider;

  private final Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider;

  private final Provider<GetBackupIngredientsUseCase> getBackupIngredientsUseCaseProvider;

  // The dispatcher provider here sits near the end of the list, unlike in the other ingredient
  // factories, because each factory follows its own view model's constructor order.
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Only stores the twelve providers, so building the factory creates no dependency. The parameter
  // order matches create() and newInstance().
  public IngredientsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<RecipesRepository> recipesRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<MultiProductsUpdateCartUseCase> multiProductsUpdateCartUseCaseProvider,
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider,
      Provider<GetBackupIngredientsUseCase> getBackupIngredientsUseCaseProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.recipesRepositoryProvider = recipesRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.updateCartUseCaseProvider = updateCartUseCaseProvider;
    this.multiProductsUpdateCartUseCaseProvider = multiProductsUpdateCartUseCaseProvider;
    this.maxAllowedQuantityUseCaseProvider = maxAllowedQuantityUseCaseProvider;
    this.getIngredientsUseCaseProvider = getIngredientsUseCaseProvider;
    this.getBackupIngredientsUseCaseProvider = getBackupIngredientsUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public IngredientsViewModel get() {
    // The twelve providers are queried left to right. An exception from any of them aborts
    // construction before the view model exists. Every call yields a distinct view model.
    return newInstance(savedStateHandleProvider.get(), resourcesProvider.get(), analyticsDelegateProvider.get(), recipesRepositoryProvider.get(), orderRepositoryProvider.get(), updateCartUseCaseProvider.get(), multiProductsUpdateCartUseCaseProvider.get(), maxAllowedQuantityUseCaseProvider.get(), getIngredientsUseCaseProvider.get(), getBackupIngredientsUseCaseProvider.get(), coroutineDispatcherProvider.get(), analyticsServiceProvider.get());
  }

  // Static entry point equivalent to calling the constructor with the same twelve providers.
  public static IngredientsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<RecipesRepository> recipesRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<MultiProductsUpdateCartUseCase> multiProductsUpdateCartUseCaseProvider,
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider,
      Provider<GetBackupIngredientsUseCase> getBackupIngredientsUseCaseProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new IngredientsViewModel_Factory(savedStateHandleProvider, resourcesProvider, analyticsDelegateProvider, recipesRepositoryProvider, orderRepositoryProvider, updateCartUseCaseProvider, multiProductsUpdateCartUseCaseProvider, maxAllowedQuantityUseCaseProvider, getIngredientsUseCaseProvider, getBackupIngredientsUseCaseProvider, coroutineDispatcherProvider, analyticsServiceProvider);
  }

  // Builds the view model from resolved values without any Provider. The argument order must match
  // the IngredientsViewModel constructor, since several parameters would otherwise land in the
  // wrong place only if their types matched.
  public static IngredientsViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourcesProvider resourcesProvider, AnalyticsDelegate analyticsDelegate,
      RecipesRepository recipesRepository, OrderRepository orderRepository,
      UpdateCartUseCase updateCartUseCase,
      MultiProductsUpdateCartUseCase multiProductsUpdateCartUseCase,
      MaxAllowedQuantityUseCase maxAllowedQuantityUseCase,
      GetIngredientsUseCase getIngredientsUseCase,
      GetBackupIngredientsUseCase getBackupIngredientsUseCase,
      CoroutineDispatcherProvider coroutineDispatcherProvider, AnalyticsService analyticsService) {
    return new IngredientsViewModel(savedStateHandle, resourcesProvider, analyticsDelegate, recipesRepository, orderRepository, updateCartUseCase, multiProductsUpdateCartUseCase, maxAllowedQuantityUseCase, getIngredientsUseCase, getBackupIngredientsUseCase, coroutineDispatcherProvider, analyticsService);
  }
}
