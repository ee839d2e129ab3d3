/*
 * Sets the analytics field of an AdditionalDeliveryInfoFragment. create wraps a provider in a new
 * injector, and injectMembers pulls one service from that provider per call and passes it to
 * injectAnalytics.
 */
package ro.pelvibex.app.ui.delivery.additional.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class AdditionalDeliveryInfoFragment_MembersInjector implements MembersInjector<AdditionalDeliveryInfoFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public AdditionalDeliveryInfoFragment_MembersInjector(
      Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AdditionalDeliveryInfoFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new AdditionalDeliveryInfoFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AdditionalDeliveryInfoFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method fills. injectAnalytics can also
   * be called alone to set the field without going through a provider.
   */
  @InjectedFieldSignature("ro.pelvibex.app.ui.delivery.additional.details.AdditionalDeliveryInfoFragment.analytics")
  public static void injectAnalytics(AdditionalDeliveryInfoFragment instance,
      AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
