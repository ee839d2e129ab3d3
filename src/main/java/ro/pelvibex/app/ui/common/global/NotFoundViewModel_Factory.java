/*
 * Builds NotFoundViewModel instances from an AnalyticsService provider. On every call, get()
 * fetches the dependency from the provider and hands it to newInstance, which only invokes the
 * constructor. The constructor and create just store the provider.
 */
package ro.pelvibex.app.ui.common.global;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotFoundViewModel_Factory implements Factory<NotFoundViewModel> {
  private final Provider<AnalyticsService> analyticsProvider;

  public NotFoundViewModel_Factory(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotFoundViewModel get() {
    // Nothing is cached here, so each get() yields a new view model built with whatever the
    // provider returns at that moment.
    return newInstance(analyticsProvider.get());
  }

  public static NotFoundViewModel_Factory create(Provider<AnalyticsService> analyticsProvider) {
    return new NotFoundViewModel_Factory(analyticsProvider);
  }

  public static NotFoundViewModel newInstance(AnalyticsService analytics) {
    return new NotFoundViewModel(analytics);
  }
}
