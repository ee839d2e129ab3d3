/*
 * Fills the analytics field of a ChoosePaymentDialog. injectMembers takes one AnalyticsService
 * from the provider on every call and passes it to the static setter, which callers can also use
 * directly with a service they already hold.
 */
package ro.pelvibex.app.ui.checkout.payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class ChoosePaymentDialog_MembersInjector implements MembersInjector<ChoosePaymentDialog> {
  private final Provider<AnalyticsService> analyticsProvider;

  public ChoosePaymentDialog_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ChoosePaymentDialog> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new ChoosePaymentDialog_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ChoosePaymentDialog instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.checkout.payment.ChoosePaymentDialog.analytics")
  public static void injectAnalytics(ChoosePaymentDialog instance,
      AnalyticsService analytics) {
    // The field is written directly, so analytics in ChoosePaymentDialog must not be private.
    instance.analytics = analytics;
  }
}
