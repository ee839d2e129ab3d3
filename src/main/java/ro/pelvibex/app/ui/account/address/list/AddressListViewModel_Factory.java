/*
 * Builds AddressListViewModel instances from an AccountRepository provider. create and the
 * constructor only keep the provider. get() resolves one repository per call and hands it to
 * newInstance, which constructs a new view model every time.
 */
package ro.pelvibex.app.ui.account.address.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressListViewModel_Factory implements Factory<AddressListViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public AddressListViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddressListViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new AddressListViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so code holding a repository can build the view model without a provider.
   */
  public static AddressListViewModel newInstance(AccountRepository repository) {
    return new AddressListViewModel(repository);
  }
}
