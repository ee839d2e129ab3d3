/*
 * Supplies the analytics service to a DeliveryInfoFragment. The provider is stored once, and each
 * injectMembers call takes one service from it and writes it into the fragment through
 * injectAnalytics.
 */
package ro.pelvibex.app.ui.delivery.additional.address;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class DeliveryInfoFragment_MembersInjector implements MembersInjector<DeliveryInfoFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public DeliveryInfoFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeliveryInfoFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new DeliveryInfoFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DeliveryInfoFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.delivery.additional.address.DeliveryInfoFragment.analytics")
  public static void injectAnalytics(DeliveryInfoFragment instance, AnalyticsService analytics) {
    // This writes the field directly, so analytics must stay visible within this package; making
    // it private would stop this assignment from compiling.
    instance.analytics = analytics;
  }
}
