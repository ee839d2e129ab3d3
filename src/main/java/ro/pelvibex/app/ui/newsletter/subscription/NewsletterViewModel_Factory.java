/*
 * Builds NewsletterViewModel instances for Dagger from five providers: saved state, account and
 * text-mapping repositories, the data store manager and analytics. The constructor and create only
 * store the providers. get pulls one value from each provider per call and passes them to
 * newInstance, which calls the view model constructor with the same argument order.
 */
package ro.pelvibex.app.ui.newsletter.subscription;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.sources.local.DataStoreManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NewsletterViewModel_Factory implements Factory<NewsletterViewModel> {
  // Gives the SavedStateHandle for the view model being built, so each get call should get the
  // handle of its own view model.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public NewsletterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public NewsletterViewModel get() {
    // Each provider is read once per call in the listed order, and each call returns a new view
    // model even when the providers hand back shared objects.
    return newInstance(savedStateHandleProvider.get(), accountRepositoryProvider.get(), textMappingRepositoryProvider.get(), dataStoreManagerProvider.get(), analyticsServiceProvider.get());
  }

  // Mirrors the constructor; every parameter has a distinct type, so a misordered argument fails
  // to compile instead of mixing dependencies.
  public static NewsletterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new NewsletterViewModel_Factory(savedStateHandleProvider, accountRepositoryProvider, textMappingRepositoryProvider, dataStoreManagerProvider, analyticsServiceProvider);
  }

  // Lets a caller that already holds all five dependencies build the view model without providers.
  public static NewsletterViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepository accountRepository, TextMappingRepository textMappingRepository,
      DataStoreManager dataStoreManager, AnalyticsService analyticsService) {
    return new NewsletterViewModel(savedStateHandle, accountRepository, textMappingRepository, dataStoreManager, analyticsService);
  }
}
