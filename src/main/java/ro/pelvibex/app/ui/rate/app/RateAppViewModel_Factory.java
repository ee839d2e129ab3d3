/*
 * Builds RateAppViewModel for Dagger from two providers: the analytics service and the
 * DataStoreManager. get() fetches both values and passes them to newInstance in constructor order.
 * create() returns a new factory on every call.
 */
package ro.pelvibex.app.ui.rate.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.sources.local.DataStoreManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateAppViewModel_Factory implements Factory<RateAppViewModel> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public RateAppViewModel_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public RateAppViewModel get() {
    // The providers are queried on each call, and an exception from either one propagates without
    // creating a ViewModel.
    return newInstance(analyticsServiceProvider.get(), dataStoreManagerProvider.get());
  }

  public static RateAppViewModel_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new RateAppViewModel_Factory(analyticsServiceProvider, dataStoreManagerProvider);
  }

  public static RateAppViewModel newInstance(AnalyticsService analyticsService,
      DataStoreManager dataStoreManager) {
    return new RateAppViewModel(analyticsService, dataStoreManager);
  }
}
