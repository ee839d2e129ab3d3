/*
 * Dagger factory that builds UIModeViewModel from three providers: a DataStoreManager, an
 * AnalyticsService and a CoroutineDispatcherProvider. get resolves each provider on every call and
 * passes the values to newInstance, which calls the constructor. create wraps the providers in a
 * new factory.
 */
package ro.pelvibex.app.ui.more.uimode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.sources.local.DataStoreManager;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UIModeViewModel_Factory implements Factory<UIModeViewModel> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  // Stores the providers without null checks, so a null provider only fails when get calls it.
  public UIModeViewModel_Factory(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
  }

  // Each call resolves all three providers again and returns a new view model; whether the
  // dependencies are shared is decided by their bindings.
  @Override
  public UIModeViewModel get() {
    return newInstance(dataStoreManagerProvider.get(), analyticsServiceProvider.get(), coroutineDispatcherProviderProvider.get());
  }

  // Returns a new factory on every call.
  public static UIModeViewModel_Factory create(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    return new UIModeViewModel_Factory(dataStoreManagerProvider, analyticsServiceProvider, coroutineDispatcherProviderProvider);
  }

  // Lets callers that already hold resolved objects skip the providers; the argument order matches
  // the constructor.
  public static UIModeViewModel newInstance(DataStoreManager dataStoreManager,
      AnalyticsService analyticsService,
      CoroutineDispatcherProvider coroutineDispatcherProvider) {
    return new UIModeViewModel(dataStoreManager, analyticsService, coroutineDispatcherProvider);
  }
}
