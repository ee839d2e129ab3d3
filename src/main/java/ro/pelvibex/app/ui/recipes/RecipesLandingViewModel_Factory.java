/*
 * Builds RecipesLandingViewModel instances for Dagger. The constructor stores three javax.inject
 * Providers, and each get() call pulls a value from every Provider and passes them to newInstance,
 * which calls the view model constructor. create() is the static way to wrap the Providers into a
 * factory, while newInstance serves callers that already hold the dependencies. The only state is
 * the three final Provider fields, set once in the constructor.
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
public final class RecipesLandingViewModel_Factory implements Factory<RecipesLandingViewModel> {
  private final Provider<RecipesRepository> recipesRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  public RecipesLandingViewModel_Factory(
      Provider<RecipesRepository> recipesRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    this.recipesRepositoryProvider = recipesRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
  }

  @Override
  public RecipesLandingViewModel get() {
    // The Providers are resolved on each get() rather than once at construction, so every view
    // model receives whatever the graph yields at that moment. The arguments must follow
    // newInstance's order: repository, analytics, then dispatcher provider.
    return newInstance(recipesRepositoryProvider.get(), analyticsServiceProvider.get(), coroutineDispatcherProviderProvider.get());
  }

  public static RecipesLandingViewModel_Factory create(
      Provider<RecipesRepository> recipesRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    return new RecipesLandingViewModel_Factory(recipesRepositoryProvider, analyticsServiceProvider, coroutineDispatcherProviderProvider);
  }

  public static RecipesLandingViewModel newInstance(RecipesRepository recipesRepository,
      AnalyticsService analyticsService, CoroutineDispatcherProvider coroutineDispatcherProvider) {
    return new RecipesLandingViewModel(recipesRepository, analyticsService, coroutineDispatcherProvider);
  }
}
