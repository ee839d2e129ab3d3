/*
 * Creates ProductPageRepositoryMapper objects, which need an OrderDao and an AccountDao. The two
 * providers are kept as given and only called inside get(). get() fetches an OrderDao first, then
 * an AccountDao, and passes them to the mapper's constructor through newInstance. No instance is
 * kept, so each get() builds a new mapper.
 */
package ro.pelvibex.app.data.repositories.products;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.dao.AccountDao;
import ro.pelvibex.app.data.sources.local.dao.OrderDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductPageRepositoryMapper_Factory implements Factory<ProductPageRepositoryMapper> {
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public ProductPageRepositoryMapper_Factory(Provider<OrderDao> orderDaoProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.orderDaoProvider = orderDaoProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public ProductPageRepositoryMapper get() {
    return newInstance(orderDaoProvider.get(), accountDaoProvider.get());
  }

  public static ProductPageRepositoryMapper_Factory create(Provider<OrderDao> orderDaoProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new ProductPageRepositoryMapper_Factory(orderDaoProvider, accountDaoProvider);
  }

  // Argument order follows the ProductPageRepositoryMapper constructor: the order DAO first, the
  // account DAO second.
  public static ProductPageRepositoryMapper newInstance(OrderDao orderDao, AccountDao accountDao) {
    return new ProductPageRepositoryMapper(orderDao, accountDao);
  }
}
