/*
 * Fills the analytics field of DeliveryAddressDialog for Dagger. injectMembers resolves one
 * AnalyticsService from the stored provider and passes it to the static injectAnalytics, which
 * assigns the field directly, so that field must be reachable from this package. create builds an
 * injector around a provider.
 */
package ro.pelvibex.app.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class DeliveryAddressDialog_MembersInjector implements MembersInjector<DeliveryAddressDialog> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public DeliveryAddressDialog_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<DeliveryAddressDialog> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DeliveryAddressDialog_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressDialog instance) {
    // Resolves the provider on every call, so each injected dialog gets whatever instance the
    // provider yields then.
    injectAnalytics(instance, analyticsServiceProvider.get());
  }

  /**
   * The annotation records which field this method fills. The assignment overwrites any value
   * already there.
   */
  @InjectedFieldSignature("ro.pelvibex.app.ui.home.DeliveryAddressDialog.analytics")
  public static void injectAnalytics(DeliveryAddressDialog instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
