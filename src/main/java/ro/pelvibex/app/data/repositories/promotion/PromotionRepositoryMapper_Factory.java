/*
 * Creates PromotionRepositoryMapper objects, each built around the AccountDao that the stored
 * provider returns when get() is called. The provider is held without being called until then, and
 * every get() produces a new mapper through newInstance.
 */
package ro.pelvibex.app.data.repositories.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.dao.AccountDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionRepositoryMapper_Factory implements Factory<PromotionRepositoryMapper> {
  private final Provider<AccountDao> accountDaoProvider;

  public PromotionRepositoryMapper_Factory(Provider<AccountDao> accountDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public PromotionRepositoryMapper get() {
    return newInstance(accountDaoProvider.get());
  }

  public static PromotionRepositoryMapper_Factory create(Provider<AccountDao> accountDaoProvider) {
    return new PromotionRepositoryMapper_Factory(accountDaoProvider);
  }

  // Can be called directly with an AccountDao to build a mapper without any provider.
  public static PromotionRepositoryMapper newInstance(AccountDao accountDao) {
    return new PromotionRepositoryMapper(accountDao);
  }
}
