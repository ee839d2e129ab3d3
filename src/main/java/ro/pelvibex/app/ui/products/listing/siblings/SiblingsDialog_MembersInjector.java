/*
 * Fills the analytics field of a SiblingsDialog from an AnalyticsService provider. injectMembers
 * fetches one value per call and hands it to the static injectAnalytics, which writes the field
 * directly; components can also call injectAnalytics on their own.
 */
package ro.pelvibex.app.ui.products.listing.siblings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class SiblingsDialog_MembersInjector implements MembersInjector<SiblingsDialog> {
  private final Provider<AnalyticsService> analyticsProvider;

  public SiblingsDialog_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SiblingsDialog> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new SiblingsDialog_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SiblingsDialog instance) {
    // The provider is asked on every injection, so injecting two dialogs makes two lookups.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.products.listing.siblings.SiblingsDialog.analytics")
  public static void injectAnalytics(SiblingsDialog instance, AnalyticsService analytics) {
    // Direct assignment requires the analytics field to be visible from this package.
    instance.analytics = analytics;
  }
}
