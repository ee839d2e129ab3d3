/*
 * Sets the analytics field of a BrowserInformationFragment. injectMembers pulls one
 * AnalyticsService from the stored provider on each call and passes it to the static
 * injectAnalytics, which other injection code can also call with a value it already holds.
 */
package ro.pelvibex.app.ui.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrowserInformationFragment_MembersInjector implements MembersInjector<BrowserInformationFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public BrowserInformationFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BrowserInformationFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new BrowserInformationFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BrowserInformationFragment instance) {
    // The provider is asked again on every call, so whether fragments share one AnalyticsService
    // depends on how that binding is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.more.BrowserInformationFragment.analytics")
  public static void injectAnalytics(BrowserInformationFragment instance,
      AnalyticsService analytics) {
    // A plain field write, so the field must stay visible to this package and the value is stored
    // as given.
    instance.analytics = analytics;
  }
}
