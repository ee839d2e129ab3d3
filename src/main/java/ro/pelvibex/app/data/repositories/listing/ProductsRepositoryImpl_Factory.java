/*
 * Assembles ProductsRepositoryImpl, which has the most dependencies among the factories here. It
 * needs a remote ApiService, the ProductListingRepositoryMapper, the FavoriteCodeDao and
 * AccountDao from local storage, a TokenStorageService and a ProductListService. The factory keeps
 * one provider per dependency and resolves all six only when get() is called. It passes them to
 * newInstance in a fixed order that mirrors the repository constructor. create() is a static
 * shortcut for the constructor, and newInstance builds the repository from objects that are
 * already resolved.
 */
package ro.pelvibex.app.data.repositories.listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.products.ProductListService;
import ro.pelvibex.app.data.services.token.TokenStorageService;
import ro.pelvibex.app.data.sources.local.dao.AccountDao;
import ro.pelvibex.app.data.sources.local.dao.FavoriteCodeDao;
import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductsRepositoryImpl_Factory implements Factory<ProductsRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProductListingRepositoryMapper> productListingRepositoryMapperProvider;

  private final Provider<FavoriteCodeDao> favoriteCodeDaoProvider;

  private final Provider<TokenStorageService> tokenStorageServiceProvider;

  private final Provider<ProductListService> productListServiceProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public ProductsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ProductListingRepositoryMapper> productListingRepositoryMapperProvider,
      Provider<FavoriteCodeDao> favoriteCodeDaoProvider,
      Provider<TokenStorageService> tokenStorageServiceProvider,
      Provider<ProductListService> productListServiceProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.productListingRepositoryMapperProvider = productListingRepositoryMapperProvider;
    this.favoriteCodeDaoProvider = favoriteCodeDaoProvider;
    this.tokenStorageServiceProvider = tokenStorageServiceProvider;
    this.productListServiceProvider = productListServiceProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public ProductsRepositoryImpl get() {
    // Providers are resolved left to right: ApiService, mapper, favorites DAO, token storage,
    // product list service, then account DAO. If one fails, the chain stops and the later
    // providers are never queried.
    return newInstance(apiServiceProvider.get(), productListingRepositoryMapperProvider.get(), favoriteCodeDaoProvider.get(), tokenStorageServiceProvider.get(), productListServiceProvider.get(), accountDaoProvider.get());
  }

  public static ProductsRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ProductListingRepositoryMapper> productListingRepositoryMapperProvider,
      Provider<FavoriteCodeDao> favoriteCodeDaoProvider,
      Provider<TokenStorageService> tokenStorageServiceProvider,
      Provider<ProductListService> productListServiceProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new ProductsRepositoryImpl_Factory(apiServiceProvider, productListingRepositoryMapperProvider, favoriteCodeDaoProvider, tokenStorageServiceProvider, productListServiceProvider, accountDaoProvider);
  }

  public static ProductsRepositoryImpl newInstance(ApiService apiService,
      ProductListingRepositoryMapper productListingRepositoryMapper,
      FavoriteCodeDao favoriteCodeDao, TokenStorageService tokenStorageService,
      ProductListService productListService, AccountDao accountDao) {
    // All six parameter types are distinct, so a reordered argument list fails to compile instead
    // of silently passing the wrong dependency.
    return new ProductsRepositoryImpl(apiService, productListingRepositoryMapper, favoriteCodeDao, tokenStorageService, productListService, accountDao);
  }
}
