/*
 * Builds BillingsViewModel instances for Dagger. get resolves an AccountRepository from the stored
 * provider at call time and passes it to newInstance, so each get call constructs a new view
 * model. create wraps a given provider in a new factory, and newInstance is the plain constructor
 * call for code that already holds a repository.
 */
package ro.pelvibex.app.ui.account.billing.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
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

  public static BillingsViewModel newInstance(AccountRepository accountRepository) {
    return new BillingsViewModel(accountRepository);
  }
}
