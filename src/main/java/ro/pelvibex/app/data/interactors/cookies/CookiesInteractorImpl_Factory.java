/*
 * Builds CookiesInteractorImpl for Dagger from an AccountRepository provider and a
 * CookiesConsentRepository provider. The providers are stored once, and the dependencies are
 * pulled from them each time get runs. newInstance then passes them to the constructor, so each
 * get produces a new interactor.
 */
package ro.pelvibex.app.data.interactors.cookies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.cookies.CookiesConsentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CookiesInteractorImpl_Factory implements Factory<CookiesInteractorImpl> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CookiesConsentRepository> cookiesConsentRepositoryProvider;

  public CookiesInteractorImpl_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<CookiesConsentRepository> cookiesConsentRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.cookiesConsentRepositoryProvider = cookiesConsentRepositoryProvider;
  }

  @Override
  public CookiesInteractorImpl get() {
    // The account repository is requested first and the consent repository second, matching the
    // constructor's parameter order.
    return newInstance(accountRepositoryProvider.get(), cookiesConsentRepositoryProvider.get());
  }

  public static CookiesInteractorImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CookiesConsentRepository> cookiesConsentRepositoryProvider) {
    return new CookiesInteractorImpl_Factory(accountRepositoryProvider, cookiesConsentRepositoryProvider);
  }

  public static CookiesInteractorImpl newInstance(AccountRepository accountRepository,
      CookiesConsentRepository cookiesConsentRepository) {
    // Direct construction with no checks. Any null-handling or validation of the two repositories
    // happens in CookiesInteractorImpl itself.
    return new CookiesInteractorImpl(accountRepository, cookiesConsentRepository);
  }
}
