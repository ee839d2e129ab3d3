/*
 * Dagger factory that builds a RecipeViewModel from nine providers, one per constructor parameter.
 * The constructor only stores the providers. Each get() then resolves one value from every
 * provider and passes them, in constructor order, to newInstance, which calls the RecipeViewModel
 * constructor. create mirrors the constructor as a static method, and newInstance can be used
 * directly with values already in hand.
 */
package ro.pelvibex.app.ui.recipes;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.recipes.RecipesRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate;
import ro.pelvibex.app.data.sources.local.DataStoreManager;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecipeViewModel_Factory implements Factory<RecipeViewModel> {
  // Each provider field matches one RecipeViewModel constructor parameter and is assigned only in
  // the constructor.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RecipesRepository> recipesRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  // Stores the providers without calling them, so no dependency is resolved until get() runs.
  public RecipeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RecipesRepository> recipesRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.recipesRepositoryProvider = recipesRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public RecipeViewModel get() {
    // Each call makes nine provider lookups, one per field, and returns a new RecipeViewModel.
    // Nothing is cached between calls, so two calls give two view models.
    return newInstance(savedStateHandleProvider.get(), recipesRepositoryProvider.get(), orderRepositoryProvider.get(), accountRepositoryProvider.get(), coroutineDispatcherProviderProvider.get(), analyticsServiceProvider.get(), analyticsDelegateProvider.get(), dataStoreManagerProvider.get(), resourcesProviderProvider.get());
  }

  // Same result as the constructor; lets callers obtain the factory without using new.
  public static RecipeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RecipesRepository> recipesRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    return new RecipeViewModel_Factory(savedStateHandleProvider, recipesRepositoryProvider, orderRepositoryProvider, accountRepositoryProvider, coroutineDispatcherProviderProvider, analyticsServiceProvider, analyticsDelegateProvider, dataStoreManagerProvider, resourcesProviderProvider);
  }

  // Skips the providers: the given values go straight to the constructor, producing one new
  // RecipeViewModel per call.
  public static RecipeViewModel newInstance(SavedStateHandle savedStateHandle,
      RecipesRepository recipesRepository, OrderRepository orderRepository,
      AccountRepository accountRepository,
      CoroutineDispatcherProvider coroutineDispatcherProvider, AnalyticsService analyticsService,
      AnalyticsDelegate analyticsDelegate, DataStoreManager dataStoreManager,
      ResourcesProvider resourcesProvider) {
    return new RecipeViewModel(savedStateHandle, recipesRepository, orderRepository, accountRepository, coroutineDispatcherProvider, analyticsService, analyticsDelegate, dataStoreManager, resourcesProvider);
  }
}
