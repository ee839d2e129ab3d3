/*
 * Builds DeleteAccountConfirmViewModel instances for Dagger from two providers, one for an
 * AccountRepository and one for a ResourcesProvider. get pulls one value from each provider at
 * call time and passes them to newInstance, so every get constructs a new view model. create wraps
 * given providers in a new factory, and newInstance is the plain constructor call for code that
 * already holds both dependencies.
 */
package ro.pelvibex.app.ui.account.delete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.account.AccountRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DeleteAccountConfirmViewModel_Factory implements Factory<DeleteAccountConfirmViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public DeleteAccountConfirmViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeleteAccountConfirmViewModel get() {
    // Arguments follow the view model constructor's order: repository first, resources second.
    return newInstance(accountRepositoryProvider.get(), resourcesProvider.get());
  }

  public static DeleteAccountConfirmViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new DeleteAccountConfirmViewModel_Factory(accountRepositoryProvider, resourcesProvider);
  }

  public static DeleteAccountConfirmViewModel newInstance(AccountRepository accountRepository,
      ResourcesProvider resourcesProvider) {
    return new DeleteAccountConfirmViewModel(accountRepository, resourcesProvider);
  }
}
