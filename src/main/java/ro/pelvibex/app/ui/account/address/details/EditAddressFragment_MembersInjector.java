/*
 * Fills the analytics field of an EditAddressFragment. injectMembers resolves the AnalyticsService
 * from its provider at that moment and assigns it through the static injectAnalytics, which writes
 * the field directly, so that field has to stay non-private.
 */
package ro.pelvibex.app.ui.account.address.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class EditAddressFragment_MembersInjector implements MembersInjector<EditAddressFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public EditAddressFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<EditAddressFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new EditAddressFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(EditAddressFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the field this setter writes; a second call simply overwrites the earlier
   * value.
   */
  @InjectedFieldSignature("ro.pelvibex.app.ui.account.address.details.EditAddressFragment.analytics")
  public static void injectAnalytics(EditAddressFragment instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
