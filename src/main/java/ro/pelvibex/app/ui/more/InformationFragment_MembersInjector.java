/*
 * Fills the two injectable fields of an InformationFragment. injectMembers pulls one value from
 * each stored provider per call, writes the RemoteConfiguration through
 * ABTestBaseFragment_MembersInjector and the AnalyticsService through its own static
 * injectAnalytics; the constructor and create only store the providers.
 */
package ro.pelvibex.app.ui.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;
import ro.pelvibex.app.ui.ABTestBaseFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  // Providers are kept rather than values, so each injectMembers call may get new instances
  // depending on how each binding is scoped.
  private final Provider<RemoteConfiguration> remoteConfigProvider;

  private final Provider<AnalyticsService> analyticsProvider;

  public InformationFragment_MembersInjector(
      Provider<RemoteConfiguration> remoteConfigProvider,
      Provider<AnalyticsService> analyticsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<RemoteConfiguration> remoteConfigProvider,
      Provider<AnalyticsService> analyticsProvider) {
    return new InformationFragment_MembersInjector(remoteConfigProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    // The remote-configuration field is written by ABTestBaseFragment_MembersInjector, so changing
    // how it is injected means changing that class, not this one.
    ABTestBaseFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.more.InformationFragment.analytics")
  public static void injectAnalytics(InformationFragment instance, AnalyticsService analytics) {
    // A direct field write, so the analytics field must remain visible to this package.
    instance.analytics = analytics;
  }
}
