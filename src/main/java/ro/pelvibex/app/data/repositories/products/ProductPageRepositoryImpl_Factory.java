/*
 * Creates ProductPageRepositoryImpl objects from two providers, one for the API service and one
 * for ProductPageRepositoryMapper. The providers are stored at construction or through create and
 * are only called in get(). get() fetches both values and passes them to newInstance, and every
 * call makes a new repository.
 */
package ro.pelvibex.app.data.repositories.products;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductPageRepositoryImpl_Factory implements Factory<ProductPageRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProductPageRepositoryMapper> productPageRepositoryMapperProvider;

  public ProductPageRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ProductPageRepositoryMapper> productPageRepositoryMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.productPageRepositoryMapperProvider = productPageRepositoryMapperProvider;
  }

  @Override
  public ProductPageRepositoryImpl get() {
    // The API provider is queried before the mapper provider, so if the API provider throws, the
    // mapper provider is never called for that request.
    return newInstance(apiServiceProvider.get(), productPageRepositoryMapperProvider.get());
  }

  public static ProductPageRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ProductPageRepositoryMapper> productPageRepositoryMapperProvider) {
    return new ProductPageRepositoryImpl_Factory(apiServiceProvider, productPageRepositoryMapperProvider);
  }

  // Usable directly with concrete dependencies, which skips the providers entirely; the argument
  // order matches the repository constructor.
  public static ProductPageRepositoryImpl newInstance(ApiService apiService,
      ProductPageRepositoryMapper productPageRepositoryMapper) {
    return new ProductPageRepositoryImpl(apiService, productPageRepositoryMapper);
  }
}
