/*
 * Builds ErrorViewModel for the injection graph from a provider of AnalyticsService: create wraps
 * the provider, and get hands the resolved service to newInstance.
 */
package ro.pelvibex.app.ui.common.global;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

/**
 * Each get() builds a new ErrorViewModel and asks the provider for analytics again; newInstance
 * lets a caller that already holds an AnalyticsService skip the provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorViewModel_Factory implements Factory<ErrorViewModel> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ErrorViewModel_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ErrorViewModel get() {
    return newInstance(analyticsServiceProvider.get());
  }

  /**
   * Stores the provider without calling it, so no AnalyticsService is resolved until get().
   */
  public static ErrorViewModel_Factory create(Provider<AnalyticsService> analyticsServiceProvider) {
    return new ErrorViewModel_Factory(analyticsServiceProvider);
  }

  /**
   * get() also goes through here, so its parameter list must match the ErrorViewModel constructor
   * for both paths.
   */
  public static ErrorViewModel newInstance(AnalyticsService analyticsService) {
    return new ErrorViewModel(analyticsService);
  }
}
