/*
 * Fills NoInternetFragment's analytics field from an AnalyticsService provider. On every call,
 * injectMembers asks the provider for an instance and passes it to the static injectAnalytics.
 * Other code can also call injectAnalytics directly with an instance it already holds.
 */
package ro.pelvibex.app.ui.common.global;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class NoInternetFragment_MembersInjector implements MembersInjector<NoInternetFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public NoInternetFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NoInternetFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new NoInternetFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(NoInternetFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.common.global.NoInternetFragment.analytics")
  public static void injectAnalytics(NoInternetFragment instance, AnalyticsService analytics) {
    // Assigns the field directly, so analytics cannot be private and must be visible from this
    // package.
    instance.analytics = analytics;
  }
}
