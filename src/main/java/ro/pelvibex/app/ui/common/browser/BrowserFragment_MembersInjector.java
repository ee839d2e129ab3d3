/*
 * Fills the analytics field of a BrowserFragment. injectMembers takes an AnalyticsService from the
 * provider passed at construction and hands it to the static injectAnalytics, which callers can
 * also use directly with a ready value.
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
public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public BrowserFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BrowserFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new BrowserFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BrowserFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.common.browser.BrowserFragment.analytics")
  public static void injectAnalytics(BrowserFragment instance, AnalyticsService analytics) {
    // Assigns the field directly, so it must not be private in BrowserFragment.
    instance.analytics = analytics;
  }
}
