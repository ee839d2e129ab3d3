/*
 * Fills the analytics field of a BillingsFragment. injectMembers asks the stored provider for a
 * value on each call and hands it to the static injectAnalytics, which assigns the field directly,
 * so that field has to be visible from this package.
 */
package ro.pelvibex.app.ui.account.billing.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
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
    // A new provider lookup per injection means the scope of the AnalyticsService binding decides
    // whether fragments share one instance.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.account.billing.list.BillingsFragment.analytics")
  public static void injectAnalytics(BillingsFragment instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
