/*
 * Fills the injectable field of AddVoucherDialog. injectMembers takes one AnalyticsService from
 * its provider and hands it to injectAnalytics, which assigns it to the dialog's analytics field.
 */
package ro.pelvibex.app.ui.checkout.voucher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
@QualifierMetadata
public final class AddVoucherDialog_MembersInjector implements MembersInjector<AddVoucherDialog> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AddVoucherDialog_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AddVoucherDialog> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AddVoucherDialog_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AddVoucherDialog instance) {
    // The provider is queried on every call, so each dialog receives whatever instance the binding
    // supplies at that moment.
    injectAnalytics(instance, analyticsServiceProvider.get());
  }

  /**
   * This static setter writes the field directly, so the analytics field must stay visible within
   * the dialog's package for this assignment to compile.
   */
  @InjectedFieldSignature("ro.pelvibex.app.ui.checkout.voucher.AddVoucherDialog.analytics")
  public static void injectAnalytics(AddVoucherDialog instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
