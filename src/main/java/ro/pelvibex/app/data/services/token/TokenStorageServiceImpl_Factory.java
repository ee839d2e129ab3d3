/*
 * Builds TokenStorageServiceImpl objects from a stored TokenDao provider. get() fetches a DAO and
 * passes it to newInstance, while create() and newInstance() let callers build a factory or a
 * service directly.
 */
package ro.pelvibex.app.data.services.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.dao.TokenDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenStorageServiceImpl_Factory implements Factory<TokenStorageServiceImpl> {
  private final Provider<TokenDao> tokenDaoProvider;

  public TokenStorageServiceImpl_Factory(Provider<TokenDao> tokenDaoProvider) {
    this.tokenDaoProvider = tokenDaoProvider;
  }

  @Override
  public TokenStorageServiceImpl get() {
    // There is no caching here: each call yields a new service object, even when the provider
    // returns the same DAO.
    return newInstance(tokenDaoProvider.get());
  }

  public static TokenStorageServiceImpl_Factory create(Provider<TokenDao> tokenDaoProvider) {
    return new TokenStorageServiceImpl_Factory(tokenDaoProvider);
  }

  public static TokenStorageServiceImpl newInstance(TokenDao tokenDao) {
    return new TokenStorageServiceImpl(tokenDao);
  }
}
