/*
 * Creates GeniusFastCheckoutBrowserViewModel instances for Dagger from an account repository
 * provider. get() resolves the provider each time and passes the repository to newInstance(), so
 * every call yields a new view model; create() builds the factory from a provider.
 */
package ro.pelvibex.app.ui.checkout.genius.fast.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeniusFastCheckoutBrowserViewModel_Factory implements Factory<GeniusFastCheckoutBrowserViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public GeniusFastCheckoutBrowserViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GeniusFastCheckoutBrowserViewModel get() {
    // The repository is fetched per call, so its sharing depends on the provider's scoping.
    return newInstance(accountRepositoryProvider.get());
  }

  public static GeniusFastCheckoutBrowserViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GeniusFastCheckoutBrowserViewModel_Factory(accountRepositoryProvider);
  }

  public static GeniusFastCheckoutBrowserViewModel newInstance(AccountRepository accountRepository) {
    return new GeniusFastCheckoutBrowserViewModel(accountRepository);
  }
}
