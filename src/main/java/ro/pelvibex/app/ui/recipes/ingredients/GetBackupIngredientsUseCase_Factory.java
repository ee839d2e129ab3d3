/*
 * Creates GetBackupIngredientsUseCase objects from a single RecipesRepository provider. get()
 * resolves the provider on each call and hands the repository to newInstance, so every call yields
 * a new use case.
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
public final class GetBackupIngredientsUseCase_Factory implements Factory<GetBackupIngredientsUseCase> {
  // Stays unresolved until get(), so creating the factory does not create a repository.
  private final Provider<RecipesRepository> recipesRepositoryProvider;

  public GetBackupIngredientsUseCase_Factory(
      Provider<RecipesRepository> recipesRepositoryProvider) {
    this.recipesRepositoryProvider = recipesRepositoryProvider;
  }

  @Override
  public GetBackupIngredientsUseCase get() {
    // If the repository binding is unscoped, each new use case receives its own repository. If it
    // is scoped, all use cases built here share one.
    return newInstance(recipesRepositoryProvider.get());
  }

  public static GetBackupIngredientsUseCase_Factory create(
      Provider<RecipesRepository> recipesRepositoryProvider) {
    return new GetBackupIngredientsUseCase_Factory(recipesRepositoryProvider);
  }

  // Direct constructor call with an already-obtained repository, usable without any Provider.
  public static GetBackupIngredientsUseCase newInstance(RecipesRepository recipesRepository) {
    return new GetBackupIngredientsUseCase(recipesRepository);
  }
}
