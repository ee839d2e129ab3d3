/*
 * Injects the analytics service into a ChooseOnMapFragment by reading the stored provider in
 * injectMembers and assigning the result through injectAnalytics. Construction does not touch the
 * provider; the service is fetched only when a fragment is injected.
 */
package ro.pelvibex.app.ui.delivery.map.choose;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class ChooseOnMapFragment_MembersInjector implements MembersInjector<ChooseOnMapFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public ChooseOnMapFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ChooseOnMapFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new ChooseOnMapFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ChooseOnMapFragment instance) {
    // Calling injectMembers twice on one fragment fetches from the provider twice and overwrites
    // the field with the second value.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.delivery.map.choose.ChooseOnMapFragment.analytics")
  public static void injectAnalytics(ChooseOnMapFragment instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
