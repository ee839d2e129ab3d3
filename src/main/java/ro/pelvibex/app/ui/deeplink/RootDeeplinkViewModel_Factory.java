/*
 * Builds RootDeeplinkViewModel instances from three providers. create wraps the providers, and get
 * takes one value from each and passes them to newInstance. newInstance calls the constructor with
 * the saved state handle, account repository and data store manager, in that order.
 */
package ro.pelvibex.app.ui.deeplink;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.sources.local.DataStoreManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootDeeplinkViewModel_Factory implements Factory<RootDeeplinkViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public RootDeeplinkViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public RootDeeplinkViewModel get() {
    // Every call asks each provider again, so each call builds a new view model; its dependencies
    // are shared only when a provider hands back the same object.
    return newInstance(savedStateHandleProvider.get(), accountRepositoryProvider.get(), dataStoreManagerProvider.get());
  }

  public static RootDeeplinkViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new RootDeeplinkViewModel_Factory(savedStateHandleProvider, accountRepositoryProvider, dataStoreManagerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without any
   * providers.
   */
  public static RootDeeplinkViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepository accountRepository, DataStoreManager dataStoreManager) {
    return new RootDeeplinkViewModel(savedStateHandle, accountRepository, dataStoreManager);
  }
}
