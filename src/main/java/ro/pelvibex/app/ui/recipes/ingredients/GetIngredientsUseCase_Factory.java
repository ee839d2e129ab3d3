/*
 * Creates GetIngredientsUseCase objects from a RecipesRepository provider. get() fetches the
 * repository at call time and passes it to newInstance, producing a new use case for each call and
 * keeping none.
 */
package ro.pelvibex.app.ui.recipes.ingredients;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.recipes.RecipesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIngredientsUseCase_Factory implements Factory<GetIngredientsUseCase> {
  private final Provider<RecipesRepository> recipesRepositoryProvider;

  public GetIngredientsUseCase_Factory(Provider<RecipesRepository> recipesRepositoryProvider) {
    this.recipesRepositoryProvider = recipesRepositoryProvider;
  }

  @Override
  public GetIngredientsUseCase get() {
    // Resolving the repository here rather than in the constructor defers its creation until a use
    // case is actually requested.
    return newInstance(recipesRepositoryProvider.get());
  }

  public static GetIngredientsUseCase_Factory create(
      Provider<RecipesRepository> recipesRepositoryProvider) {
    return new GetIngredientsUseCase_Factory(recipesRepositoryProvider);
  }

  // Builds the use case from a ready repository, bypassing Provider lookup entirely.
  public static GetIngredientsUseCase newInstance(RecipesRepository recipesRepository) {
    return new GetIngredientsUseCase(recipesRepository);
  }
}
