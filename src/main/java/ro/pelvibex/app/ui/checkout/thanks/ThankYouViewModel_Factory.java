/*
 * Builds ThankYouViewModel from seven providers: the saved state handle, account, text mapping and
 * order repositories, data store manager, analytics service and notification permissions manager.
 * create or the constructor only stores the providers. Each get call resolves every provider once,
 * in the order of the ViewModel constructor's parameters, and passes the values to newInstance.
 * newInstance is the one place that invokes the constructor, so it also serves callers that
 * already hold resolved dependencies.
 */
package ro.pelvibex.app.ui.checkout.thanks;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.interactors.NotificationPermissionsManager;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.sources.local.DataStoreManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThankYouViewModel_Factory implements Factory<ThankYouViewModel> {
  /**
   * Providers are kept instead of values so resolution waits until get. Whether repeated gets
   * share a dependency instance depends on that provider's own scope, not on this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<NotificationPermissionsManager> notificationPermissionsManagerProvider;

  /**
   * Stores the providers without calling any of them; a failing provider only surfaces later,
   * inside get.
   */
  public ThankYouViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationPermissionsManager> notificationPermissionsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.notificationPermissionsManagerProvider = notificationPermissionsManagerProvider;
  }

  @Override
  public ThankYouViewModel get() {
    // Each call yields a new ViewModel. The arguments must follow newInstance's parameter order,
    // which mirrors the ThankYouViewModel constructor.
    return newInstance(savedStateHandleProvider.get(), accountRepositoryProvider.get(), textMappingRepositoryProvider.get(), orderRepositoryProvider.get(), dataStoreManagerProvider.get(), analyticsServiceProvider.get(), notificationPermissionsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that the component uses to obtain this factory.
   */
  public static ThankYouViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationPermissionsManager> notificationPermissionsManagerProvider) {
    return new ThankYouViewModel_Factory(savedStateHandleProvider, accountRepositoryProvider, textMappingRepositoryProvider, orderRepositoryProvider, dataStoreManagerProvider, analyticsServiceProvider, notificationPermissionsManagerProvider);
  }

  /**
   * Direct constructor call with already-resolved values; no providers are touched here.
   */
  public static ThankYouViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepository accountRepository, TextMappingRepository textMappingRepository,
      OrderRepository orderRepository, DataStoreManager dataStoreManager,
      AnalyticsService analyticsService,
      NotificationPermissionsManager notificationPermissionsManager) {
    return new ThankYouViewModel(savedStateHandle, accountRepository, textMappingRepository, orderRepository, dataStoreManager, analyticsService, notificationPermissionsManager);
  }
}
