/*
 * Fills the analytics field of a BillingsFragment. injectMembers reads the AnalyticsService from
 * its provider at call time and hands it to the static injectAnalytics, which assigns the field
 * directly, so that field has to stay non-private.
 */
package ro.pelvibex.app.ui.account.billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class BillingsFragment_MembersInjector implements MembersInjector<BillingsFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public BillingsFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BillingsFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new BillingsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BillingsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the target field; calling this again replaces the earlier value.
   */
  @InjectedFieldSignature("ro.pelvibex.app.ui.account.billing.BillingsFragment.analytics")
  public static void injectAnalytics(BillingsFragment instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
