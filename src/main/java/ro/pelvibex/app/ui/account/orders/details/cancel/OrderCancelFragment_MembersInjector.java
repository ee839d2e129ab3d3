/*
 * Sets the analytics service on an OrderCancelFragment, asking the provider for a value on every
 * injectMembers call.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class OrderCancelFragment_MembersInjector implements
    MembersInjector<OrderCancelFragment> {
  /**
   * Queried on each injection, not once at construction, so the provider's own scoping decides
   * whether the same service object is reused.
   */
  private final Provider<AnalyticsService> analyticsProvider;

  public OrderCancelFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OrderCancelFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new OrderCancelFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(OrderCancelFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.account.orders.details.cancel.OrderCancelFragment.analytics")
  public static void injectAnalytics(OrderCancelFragment instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
