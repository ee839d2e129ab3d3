/*
 * Supplies ProductCategoryRepositoryImpl objects from three providers: the remote ApiService, a
 * ProductCategoryDao and a ProductCategoryRepositoryMapper. create wraps the providers in a new
 * factory, and get resolves them and passes the values to newInstance, the only place the
 * constructor runs. No result is kept, so each get call gives a separate repository.
 */
package ro.pelvibex.app.data.repositories.categories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.dao.ProductCategoryDao;
import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProductCategoryRepositoryImpl_Factory implements Factory<ProductCategoryRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProductCategoryDao> productCategoryDaoProvider;

  // Read only in get. The mapper factory in this package returns a new mapper per request, so two
  // repositories built through it would not share one mapper.
  private final Provider<ProductCategoryRepositoryMapper> productCategoryRepositoryMapperProvider;

  public ProductCategoryRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ProductCategoryDao> productCategoryDaoProvider,
      Provider<ProductCategoryRepositoryMapper> productCategoryRepositoryMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.productCategoryDaoProvider = productCategoryDaoProvider;
    this.productCategoryRepositoryMapperProvider = productCategoryRepositoryMapperProvider;
  }

  @Override
  public ProductCategoryRepositoryImpl get() {
    // Arguments evaluate left to right, so the API, DAO and mapper providers are called in that
    // order; if one throws, the rest are skipped.
    return newInstance(apiServiceProvider.get(), productCategoryDaoProvider.get(), productCategoryRepositoryMapperProvider.get());
  }

  public static ProductCategoryRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<ProductCategoryDao> productCategoryDaoProvider,
      Provider<ProductCategoryRepositoryMapper> productCategoryRepositoryMapperProvider) {
    return new ProductCategoryRepositoryImpl_Factory(apiServiceProvider, productCategoryDaoProvider, productCategoryRepositoryMapperProvider);
  }

  public static ProductCategoryRepositoryImpl newInstance(ApiService apiService,
      ProductCategoryDao productCategoryDao,
      ProductCategoryRepositoryMapper productCategoryRepositoryMapper) {
    // Builds the repository from resolved objects, with no providers. The three parameter types
    // differ, so a constructor reorder breaks compilation here.
    return new ProductCategoryRepositoryImpl(apiService, productCategoryDao, productCategoryRepositoryMapper);
  }
}
