/*
 * Creates RecipesRepositoryImpl objects from four providers: the main API service, the CMS API
 * service, a RecipesMapper and an AccountDao. The constructor and create only store the providers.
 * get() calls each one once, in that order, and passes the results to newInstance, which forwards
 * them positionally to the repository constructor. Each get() builds a new repository because
 * nothing is cached here.
 */
package ro.pelvibex.app.data.repositories.recipes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.dao.AccountDao;
import ro.pelvibex.app.data.sources.remote.ApiService;
import ro.pelvibex.app.data.sources.remote.CMSApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecipesRepositoryImpl_Factory implements Factory<RecipesRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  // Kept separate from apiServiceProvider because the repository constructor takes both API types
  // as distinct arguments.
  private final Provider<CMSApiService> cmsApiServiceProvider;

  private final Provider<RecipesMapper> recipesMapperProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public RecipesRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<CMSApiService> cmsApiServiceProvider, Provider<RecipesMapper> recipesMapperProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cmsApiServiceProvider = cmsApiServiceProvider;
    this.recipesMapperProvider = recipesMapperProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public RecipesRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), cmsApiServiceProvider.get(), recipesMapperProvider.get(), accountDaoProvider.get());
  }

  public static RecipesRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<CMSApiService> cmsApiServiceProvider, Provider<RecipesMapper> recipesMapperProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new RecipesRepositoryImpl_Factory(apiServiceProvider, cmsApiServiceProvider, recipesMapperProvider, accountDaoProvider);
  }

  // Parameters follow the RecipesRepositoryImpl constructor order. Passing concrete values here
  // bypasses the providers, for example when wiring the repository by hand.
  public static RecipesRepositoryImpl newInstance(ApiService apiService,
      CMSApiService cmsApiService, RecipesMapper recipesMapper, AccountDao accountDao) {
    return new RecipesRepositoryImpl(apiService, cmsApiService, recipesMapper, accountDao);
  }
}
