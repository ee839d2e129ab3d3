/*
 * Puts the analytics service into a BillingDialog's field, pulling a value from the provider on
 * each injection pass.
 */
package ro.pelvibex.app.ui.account.orders.details.billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class BillingDialog_MembersInjector implements
    MembersInjector<BillingDialog> {
  /**
   * Held as a provider rather than a value, so injectMembers calls get() every time and the
   * provider's scope decides whether instances repeat.
   */
  private final Provider<AnalyticsService> analyticsProvider;

  public BillingDialog_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BillingDialog> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new BillingDialog_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BillingDialog instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.account.orders.details.billing.BillingDialog.analytics")
  public static void injectAnalytics(BillingDialog instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
