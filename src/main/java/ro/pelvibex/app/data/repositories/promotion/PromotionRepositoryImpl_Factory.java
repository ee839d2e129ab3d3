/*
 * Creates PromotionRepositoryImpl objects from three providers: the remote API service, a
 * PromotionRepositoryMapper and a ProductListService. The constructor and create only store the
 * providers. get() resolves all three in that order and forwards them to newInstance, which calls
 * the repository constructor. Each get() returns a new repository, since this class keeps no
 * instance.
 */
package ro.pelvibex.app.data.repositories.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.products.ProductListService;
import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionRepositoryImpl_Factory implements Factory<PromotionRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PromotionRepositoryMapper> promotionRepositoryMapperProvider;

  private final Provider<ProductListService> productListServiceProvider;

  public PromotionRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PromotionRepositoryMapper> promotionRepositoryMapperProvider,
      Provider<ProductListService> productListServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.promotionRepositoryMapperProvider = promotionRepositoryMapperProvider;
    this.productListServiceProvider = productListServiceProvider;
  }

  @Override
  public PromotionRepositoryImpl get() {
    // Providers are resolved left to right, so a failure in the mapper provider means
    // ProductListService is never requested for that call.
    return newInstance(apiServiceProvider.get(), promotionRepositoryMapperProvider.get(), productListServiceProvider.get());
  }

  // Returns a distinct factory on every call, unlike the no-argument factories in this document,
  // which share one instance.
  public static PromotionRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PromotionRepositoryMapper> promotionRepositoryMapperProvider,
      Provider<ProductListService> productListServiceProvider) {
    return new PromotionRepositoryImpl_Factory(apiServiceProvider, promotionRepositoryMapperProvider, productListServiceProvider);
  }

  public static PromotionRepositoryImpl newInstance(ApiService apiService,
      PromotionRepositoryMapper promotionRepositoryMapper,
      ProductListService productListService) {
    return new PromotionRepositoryImpl(apiService, promotionRepositoryMapper, productListService);
  }
}
