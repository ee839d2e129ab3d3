/*
 * Builds AddEdenredViewModel from its only dependency. get resolves the analytics provider on
 * every call and passes the result to newInstance, which calls the constructor. create wraps a
 * provider in a new factory, and newInstance serves callers that already hold an AnalyticsService.
 */
package ro.pelvibex.app.ui.meal.edenred;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddEdenredViewModel_Factory implements Factory<AddEdenredViewModel> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AddEdenredViewModel_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AddEdenredViewModel get() {
    return newInstance(analyticsServiceProvider.get());
  }

  public static AddEdenredViewModel_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AddEdenredViewModel_Factory(analyticsServiceProvider);
  }

  public static AddEdenredViewModel newInstance(AnalyticsService analyticsService) {
    return new AddEdenredViewModel(analyticsService);
  }
}
