/*
 * Fills the analytics field of an OrderPlacedFragment. injectMembers takes one AnalyticsService
 * from the provider on every call and passes it to the static setter, which callers can also use
 * directly with a service they already hold.
 */
package ro.pelvibex.app.ui.checkout.placed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class OrderPlacedFragment_MembersInjector implements MembersInjector<OrderPlacedFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public OrderPlacedFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OrderPlacedFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new OrderPlacedFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(OrderPlacedFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.checkout.placed.OrderPlacedFragment.analytics")
  public static void injectAnalytics(OrderPlacedFragment instance,
      AnalyticsService analytics) {
    // The field is written directly, so analytics in OrderPlacedFragment must not be private.
    instance.analytics = analytics;
  }
}
