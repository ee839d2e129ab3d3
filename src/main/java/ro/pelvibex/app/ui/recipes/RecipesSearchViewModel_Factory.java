/*
 * Builds RecipesSearchViewModel instances from two stored Providers, one for the recipes
 * repository and one for the analytics service. Each get() resolves both Providers again and
 * forwards the results to newInstance, which calls the constructor. create() wraps the Providers
 * into a factory, and newInstance serves callers that already hold the dependencies. Unlike the
 * landing and slot factories, no dispatcher provider is taken.
 */
package ro.pelvibex.app.ui.recipes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.recipes.RecipesRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecipesSearchViewModel_Factory implements Factory<RecipesSearchViewModel> {
  private final Provider<RecipesRepository> recipesRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public RecipesSearchViewModel_Factory(Provider<RecipesRepository> recipesRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.recipesRepositoryProvider = recipesRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RecipesSearchViewModel get() {
    // The argument order, repository then analytics, must match newInstance's parameters.
    return newInstance(recipesRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static RecipesSearchViewModel_Factory create(
      Provider<RecipesRepository> recipesRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RecipesSearchViewModel_Factory(recipesRepositoryProvider, analyticsServiceProvider);
  }

  public static RecipesSearchViewModel newInstance(RecipesRepository recipesRepository,
      AnalyticsService analyticsService) {
    return new RecipesSearchViewModel(recipesRepository, analyticsService);
  }
}
