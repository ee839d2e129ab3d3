/*
 * Builds CookiesConsentRepositoryImpl instances for Dagger from three providers: a remote
 * ApiService plus the local CookieConsentDao and CookieDefinitionDao. The constructor and create()
 * only store the providers, so no dependency is looked up until get() runs. get() then pulls one
 * value from each provider and hands them to newInstance. newInstance can also be called directly
 * with objects the caller already holds, bypassing the providers.
 */
package ro.pelvibex.app.data.repositories.cookies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.dao.CookieConsentDao;
import ro.pelvibex.app.data.sources.local.dao.CookieDefinitionDao;
import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CookiesConsentRepositoryImpl_Factory implements Factory<CookiesConsentRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CookieConsentDao> cookieConsentDaoProvider;

  private final Provider<CookieDefinitionDao> cookieDefinitionDaoProvider;

  public CookiesConsentRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<CookieConsentDao> cookieConsentDaoProvider,
      Provider<CookieDefinitionDao> cookieDefinitionDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cookieConsentDaoProvider = cookieConsentDaoProvider;
    this.cookieDefinitionDaoProvider = cookieDefinitionDaoProvider;
  }

  @Override
  public CookiesConsentRepositoryImpl get() {
    // Java evaluates arguments left to right, so the API service is resolved first and the
    // definition DAO last. If any provider throws, the later ones are never asked and no
    // repository is built.
    return newInstance(apiServiceProvider.get(), cookieConsentDaoProvider.get(), cookieDefinitionDaoProvider.get());
  }

  public static CookiesConsentRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<CookieConsentDao> cookieConsentDaoProvider,
      Provider<CookieDefinitionDao> cookieDefinitionDaoProvider) {
    return new CookiesConsentRepositoryImpl_Factory(apiServiceProvider, cookieConsentDaoProvider, cookieDefinitionDaoProvider);
  }

  public static CookiesConsentRepositoryImpl newInstance(ApiService apiService,
      CookieConsentDao cookieConsentDao, CookieDefinitionDao cookieDefinitionDao) {
    return new CookiesConsentRepositoryImpl(apiService, cookieConsentDao, cookieDefinitionDao);
  }
}
