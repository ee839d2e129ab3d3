/*
 * Builds BrowserViewModel instances for Dagger from a SavedStateHandle, an AnalyticsService, an
 * AccountRepository and a DataStoreManager. create stores one Provider per dependency in a new
 * factory and does no lookups. Each get asks all four providers for a value and passes them, in
 * constructor order, to the static newInstance, which calls the BrowserViewModel constructor, so
 * every get yields a new view model.
 */
package ro.pelvibex.app.ui.browser;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.sources.local.DataStoreManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  /**
   * Providers are held unresolved, so building the factory builds none of the dependencies; they
   * are resolved only when get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * Parameter order matches the fields, create and newInstance; the four lists must stay aligned
   * with the view model constructor.
   */
  public BrowserViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public BrowserViewModel get() {
    // All four providers are called on every get, left to right, before the constructor runs.
    // Whether the view model shares a dependency with others therefore depends on how that
    // provider is scoped, not on this class.
    return newInstance(savedStateHandleProvider.get(), analyticsServiceProvider.get(), accountRepositoryProvider.get(), dataStoreManagerProvider.get());
  }

  public static BrowserViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new BrowserViewModel_Factory(savedStateHandleProvider, analyticsServiceProvider, accountRepositoryProvider, dataStoreManagerProvider);
  }

  /**
   * Lets code that already holds the four values build a view model without providers; a change to
   * the BrowserViewModel constructor must be mirrored here and in get.
   */
  public static BrowserViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsService analyticsService, AccountRepository accountRepository,
      DataStoreManager dataStoreManager) {
    return new BrowserViewModel(savedStateHandle, analyticsService, accountRepository, dataStoreManager);
  }
}
