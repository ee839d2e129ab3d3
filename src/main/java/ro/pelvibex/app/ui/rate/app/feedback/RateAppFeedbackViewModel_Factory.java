/*
 * Factory that builds RateAppFeedbackViewModel by pulling an AnalyticsService from its provider at
 * each request.
 */
package ro.pelvibex.app.ui.rate.app.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateAppFeedbackViewModel_Factory implements Factory<RateAppFeedbackViewModel> {
  // Stored as a raw Provider and cast on use, matching the unchecked warnings suppressed on this
  // class.
  private final Provider analyticsServiceProvider;

  public RateAppFeedbackViewModel_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RateAppFeedbackViewModel get() {
    // Each call queries the provider and returns a new view model. Whether the service instance is
    // shared depends on the provider's scope.
    return newInstance((AnalyticsService) analyticsServiceProvider.get());
  }

  public static RateAppFeedbackViewModel_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RateAppFeedbackViewModel_Factory(analyticsServiceProvider);
  }

  // Builds the view model directly from an already obtained service, without any provider.
  public static RateAppFeedbackViewModel newInstance(AnalyticsService analyticsService) {
    return new RateAppFeedbackViewModel(analyticsService);
  }
}
