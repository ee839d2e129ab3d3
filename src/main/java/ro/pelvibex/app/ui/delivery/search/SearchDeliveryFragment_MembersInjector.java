/*
 * Gives a SearchDeliveryFragment its analytics service. The injector keeps one provider, and each
 * injectMembers call reads a service from it and stores it in the fragment's analytics field.
 */
package ro.pelvibex.app.ui.delivery.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class SearchDeliveryFragment_MembersInjector implements MembersInjector<SearchDeliveryFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public SearchDeliveryFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Does the same as the constructor but returns the injector typed as MembersInjector, so callers
   * depend only on that interface.
   */
  public static MembersInjector<SearchDeliveryFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new SearchDeliveryFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SearchDeliveryFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.delivery.search.SearchDeliveryFragment.analytics")
  public static void injectAnalytics(SearchDeliveryFragment instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
