/*
 * Dagger factory for NewsletterViewModel. Each get() takes an AccountRepository from the provider
 * and constructs a new ViewModel through newInstance, while create() just wraps a provider.
 */
package ro.pelvibex.app.ui.checkout.newsletter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;

@DaggerGenerated
public final class NewsletterViewModel_Factory implements Factory<NewsletterViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Holds the provider only; no repository is fetched until get() runs.
   */
  public NewsletterViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public NewsletterViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static NewsletterViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new NewsletterViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Builds directly from a repository already in hand, without going through any provider.
   */
  public static NewsletterViewModel newInstance(AccountRepository accountRepository) {
    return new NewsletterViewModel(accountRepository);
  }
}
