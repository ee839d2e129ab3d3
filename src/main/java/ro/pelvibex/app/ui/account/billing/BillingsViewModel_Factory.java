/*
 * Creates a BillingsViewModel from an AccountRepository. Every get() reads the provider and builds
 * a new view model through newInstance, which can also be called directly when the repository is
 * already in hand.
 */
package ro.pelvibex.app.ui.account.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;

@DaggerGenerated
public final class BillingsViewModel_Factory implements Factory<BillingsViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public BillingsViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public BillingsViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static BillingsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new BillingsViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Passes the repository straight to the constructor.
   */
  public static BillingsViewModel newInstance(AccountRepository accountRepository) {
    return new BillingsViewModel(accountRepository);
  }
}
