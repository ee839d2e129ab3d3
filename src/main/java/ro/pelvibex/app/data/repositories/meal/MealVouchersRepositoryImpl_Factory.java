/*
 * Supplies MealVouchersRepositoryImpl with three dependencies: the remote ApiService, a
 * MealVouchersRepositoryMapper and the local TextMappingDao. The providers are captured at
 * construction and resolved only inside get(), which passes the results straight to newInstance.
 * The static newInstance also serves callers that already hold the three objects.
 */
package ro.pelvibex.app.data.repositories.meal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.dao.TextMappingDao;
import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MealVouchersRepositoryImpl_Factory implements Factory<MealVouchersRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  // MealVouchersRepositoryMapper_Factory also produces this mapper type, and it needs no inputs.
  private final Provider<MealVouchersRepositoryMapper> mealVouchersRepositoryMapperProvider;

  private final Provider<TextMappingDao> textMappingDaoProvider;

  public MealVouchersRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<MealVouchersRepositoryMapper> mealVouchersRepositoryMapperProvider,
      Provider<TextMappingDao> textMappingDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mealVouchersRepositoryMapperProvider = mealVouchersRepositoryMapperProvider;
    this.textMappingDaoProvider = textMappingDaoProvider;
  }

  @Override
  public MealVouchersRepositoryImpl get() {
    // Resolution runs left to right: service, mapper, then the text DAO. An exception from an
    // earlier provider means the later ones are not called.
    return newInstance(apiServiceProvider.get(), mealVouchersRepositoryMapperProvider.get(), textMappingDaoProvider.get());
  }

  public static MealVouchersRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<MealVouchersRepositoryMapper> mealVouchersRepositoryMapperProvider,
      Provider<TextMappingDao> textMappingDaoProvider) {
    return new MealVouchersRepositoryImpl_Factory(apiServiceProvider, mealVouchersRepositoryMapperProvider, textMappingDaoProvider);
  }

  public static MealVouchersRepositoryImpl newInstance(ApiService apiService,
      MealVouchersRepositoryMapper mealVouchersRepositoryMapper, TextMappingDao textMappingDao) {
    return new MealVouchersRepositoryImpl(apiService, mealVouchersRepositoryMapper, textMappingDao);
  }
}
