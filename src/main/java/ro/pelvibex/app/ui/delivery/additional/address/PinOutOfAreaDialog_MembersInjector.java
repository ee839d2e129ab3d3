/*
 * Fills the analytics field of a PinOutOfAreaDialog. injectMembers takes an AnalyticsService from
 * the provider on each call and passes it to injectAnalytics, which assigns the field directly.
 */
package ro.pelvibex.app.ui.delivery.additional.address;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class PinOutOfAreaDialog_MembersInjector implements MembersInjector<PinOutOfAreaDialog> {
  private final Provider<AnalyticsService> analyticsProvider;

  public PinOutOfAreaDialog_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PinOutOfAreaDialog> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new PinOutOfAreaDialog_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PinOutOfAreaDialog instance) {
    // Calling this again overwrites the field with whatever the provider returns that time.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.delivery.additional.address.PinOutOfAreaDialog.analytics")
  public static void injectAnalytics(PinOutOfAreaDialog instance, AnalyticsService analytics) {
    // Direct assignment means the field must be visible from this package, so it cannot be
    // private.
    instance.analytics = analytics;
  }
}
