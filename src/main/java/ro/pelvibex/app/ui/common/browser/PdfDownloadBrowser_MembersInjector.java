/*
 * Sets PdfDownloadBrowser's analytics field from a provider of AnalyticsService. injectMembers
 * resolves the provider and passes the result to injectAnalytics, which writes the field directly.
 * The field must therefore be visible in this package, and it is overwritten on every call.
 */
package ro.pelvibex.app.ui.common.browser;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class PdfDownloadBrowser_MembersInjector implements MembersInjector<PdfDownloadBrowser> {
  private final Provider<AnalyticsService> analyticsProvider;

  public PdfDownloadBrowser_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Stores the provider without resolving it, so nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<PdfDownloadBrowser> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new PdfDownloadBrowser_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PdfDownloadBrowser instance) {
    // The provider is asked on every injection, so its binding decides whether the
    // AnalyticsService is shared or new.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so the field can be set with an AnalyticsService already in hand, without going
   * through a provider.
   */
  @InjectedFieldSignature("ro.pelvibex.app.ui.common.browser.PdfDownloadBrowser.analytics")
  public static void injectAnalytics(PdfDownloadBrowser instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
