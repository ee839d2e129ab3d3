/*
 * Builds RecipesSlotViewModel instances from three stored Providers: the recipes repository, the
 * coroutine dispatcher provider and the analytics service. On every call, get() resolves each
 * Provider anew and passes the results to newInstance, which invokes the view model constructor.
 * create() is the static way to build the factory itself. The Provider fields are final and set
 * once, so a given factory always resolves from the same sources.
 */
package ro.pelvibex.app.ui.recipes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.recipes.RecipesRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecipesSlotViewModel_Factory implements Factory<RecipesSlotViewModel> {
  private final Provider<RecipesRepository> recipesRepositoryProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public RecipesSlotViewModel_Factory(Provider<RecipesRepository> recipesRepositoryProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.recipesRepositoryProvider = recipesRepositoryProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RecipesSlotViewModel get() {
    // Here the dispatcher provider comes second and analytics last, unlike the landing factory's
    // order. Arguments must follow this class's newInstance signature, not the other factory's.
    return newInstance(recipesRepositoryProvider.get(), coroutineDispatcherProviderProvider.get(), analyticsServiceProvider.get());
  }

  public static RecipesSlotViewModel_Factory create(
      Provider<RecipesRepository> recipesRepositoryProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RecipesSlotViewModel_Factory(recipesRepositoryProvider, coroutineDispatcherProviderProvider, analyticsServiceProvider);
  }

  public static RecipesSlotViewModel newInstance(RecipesRepository recipesRepository,
      CoroutineDispatcherProvider coroutineDispatcherProvider, AnalyticsService analyticsService) {
    return new RecipesSlotViewModel(recipesRepository, coroutineDispatcherProvider, analyticsService);
  }
}
