/*
 * Builds SearchRepositoryMapper objects for the Dagger graph from a single AccountDao dependency,
 * which is resolved through a Provider on each get() call.
 */
package ro.pelvibex.app.data.repositories.search;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchRepositoryMapper_Factory implements Factory<SearchRepositoryMapper> {
  private final Provider<AccountDao> accountDaoProvider;

  public SearchRepositoryMapper_Factory(Provider<AccountDao> accountDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public SearchRepositoryMapper get() {
    // Each call asks accountDaoProvider for its current AccountDao and wraps it in a new mapper.
    // Whether several mappers share one DAO depends on how that Provider scopes it.
    return newInstance(accountDaoProvider.get());
  }

  public static SearchRepositoryMapper_Factory create(Provider<AccountDao> accountDaoProvider) {
    return new SearchRepositoryMapper_Factory(accountDaoProvider);
  }

  public static SearchRepositoryMapper newInstance(AccountDao accountDao) {
    return new SearchRepositoryMapper(accountDao);
  }
}
