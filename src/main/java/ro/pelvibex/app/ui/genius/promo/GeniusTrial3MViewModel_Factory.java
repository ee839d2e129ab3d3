/*
 * Builds GeniusTrial3MViewModel for Dagger from eight providers held in fields. Every get() call
 * asks each provider for a value, in the same order as the view model's constructor parameters,
 * and hands them to newInstance, so each call yields a new view model. Whether a dependency is new
 * or shared across calls is decided by its provider, not by this class. create is the static way
 * to build the factory, and newInstance lets a caller construct the view model from values it
 * already holds.
 */
package ro.pelvibex.app.ui.genius.promo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.benefits.BenefitsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.sources.local.DataStoreManager;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeniusTrial3MViewModel_Factory implements Factory<GeniusTrial3MViewModel> {
  /**
   * One provider per constructor dependency. None is resolved until get() runs, so building the
   * factory creates no repository, service or handle.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Holds a Provider<CoroutineDispatcherProvider>. The name ends in Provider because the
   * dependency's own type does, unlike the other fields, where the suffix marks the wrapper.
   */
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider only fails later when
   * get() calls it.
   */
  public GeniusTrial3MViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GeniusTrial3MViewModel get() {
    // All eight providers are resolved on every call. Their types all differ, so passing them in
    // the wrong order is a compile error rather than a silent mix-up.
    return newInstance(savedStateHandleProvider.get(), accountRepositoryProvider.get(), orderRepositoryProvider.get(), remoteConfigurationProvider.get(), benefitsRepositoryProvider.get(), dataStoreManagerProvider.get(), analyticsServiceProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same eight providers in the same order.
   */
  public static GeniusTrial3MViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider) {
    return new GeniusTrial3MViewModel_Factory(savedStateHandleProvider, accountRepositoryProvider, orderRepositoryProvider, remoteConfigurationProvider, benefitsRepositoryProvider, dataStoreManagerProvider, analyticsServiceProvider, coroutineDispatcherProvider);
  }

  /**
   * Plain constructor call with values that are already resolved; no provider is touched here.
   */
  public static GeniusTrial3MViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepository accountRepository, OrderRepository orderRepository,
      RemoteConfiguration remoteConfiguration, BenefitsRepository benefitsRepository,
      DataStoreManager dataStoreManager, AnalyticsService analyticsService,
      CoroutineDispatcherProvider coroutineDispatcherProvider) {
    return new GeniusTrial3MViewModel(savedStateHandle, accountRepository, orderRepository, remoteConfiguration, benefitsRepository, dataStoreManager, analyticsService, coroutineDispatcherProvider);
  }
}
