/*
 * Produces the HomepageRepositoryMapper that HomepageRepositoryImpl_Factory takes a provider for,
 * by resolving a single AccountDao provider each time get() is called. The static newInstance lets
 * callers build the mapper from an AccountDao they already hold.
 */
package ro.pelvibex.app.data.repositories.homepage;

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
public final class HomepageRepositoryMapper_Factory implements Factory<HomepageRepositoryMapper> {
  private final Provider<AccountDao> accountDaoProvider;

  public HomepageRepositoryMapper_Factory(Provider<AccountDao> accountDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public HomepageRepositoryMapper get() {
    // The DAO is looked up on every call rather than at construction, and a new mapper is built
    // for each get().
    return newInstance(accountDaoProvider.get());
  }

  public static HomepageRepositoryMapper_Factory create(Provider<AccountDao> accountDaoProvider) {
    return new HomepageRepositoryMapper_Factory(accountDaoProvider);
  }

  public static HomepageRepositoryMapper newInstance(AccountDao accountDao) {
    return new HomepageRepositoryMapper(accountDao);
  }
}
