/*
 * Builds ProductListServiceImpl objects from three providers: one for the order DAO, one for the
 * favorite-code DAO and one for the token storage service. The providers are stored at
 * construction and read only inside get(), so building the factory creates none of the
 * dependencies. Each get() takes one value from each provider and passes them to newInstance in
 * constructor order.
 */
package ro.pelvibex.app.data.services.products;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.token.TokenStorageService;
import ro.pelvibex.app.data.sources.local.dao.FavoriteCodeDao;
import ro.pelvibex.app.data.sources.local.dao.OrderDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductListServiceImpl_Factory implements Factory<ProductListServiceImpl> {
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<FavoriteCodeDao> favoriteCodeDaoProvider;

  private final Provider<TokenStorageService> tokenStorageServiceProvider;

  public ProductListServiceImpl_Factory(Provider<OrderDao> orderDaoProvider,
      Provider<FavoriteCodeDao> favoriteCodeDaoProvider,
      Provider<TokenStorageService> tokenStorageServiceProvider) {
    this.orderDaoProvider = orderDaoProvider;
    this.favoriteCodeDaoProvider = favoriteCodeDaoProvider;
    this.tokenStorageServiceProvider = tokenStorageServiceProvider;
  }

  @Override
  public ProductListServiceImpl get() {
    // Providers are read in the order orders, favorites, token storage. If any provider throws,
    // construction stops before a service exists.
    return newInstance(orderDaoProvider.get(), favoriteCodeDaoProvider.get(), tokenStorageServiceProvider.get());
  }

  public static ProductListServiceImpl_Factory create(Provider<OrderDao> orderDaoProvider,
      Provider<FavoriteCodeDao> favoriteCodeDaoProvider,
      Provider<TokenStorageService> tokenStorageServiceProvider) {
    return new ProductListServiceImpl_Factory(orderDaoProvider, favoriteCodeDaoProvider, tokenStorageServiceProvider);
  }

  // A direct constructor call with no providers, for use when all three dependencies are already
  // available.
  public static ProductListServiceImpl newInstance(OrderDao orderDao,
      FavoriteCodeDao favoriteCodeDao, TokenStorageService tokenStorageService) {
    return new ProductListServiceImpl(orderDao, favoriteCodeDao, tokenStorageService);
  }
}
