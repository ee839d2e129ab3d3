/*
 * Assigns the analytics service to an OrderCancelledFragment, drawing from the provider on every
 * injection.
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
public final class OrderCancelledFragment_MembersInjector implements
    MembersInjector<OrderCancelledFragment> {
  /**
   * Kept as a provider so each injectMembers call resolves the service anew; whether that gives
   * the same object depends on the provider's scope.
   */
  private final Provider<AnalyticsService> analyticsProvider;

  public OrderCancelledFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OrderCancelledFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new OrderCancelledFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(OrderCancelledFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.account.orders.details.cancel.OrderCancelledFragment.analytics")
  public static void injectAnalytics(OrderCancelledFragment instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
