/*
 * Sets the analytics field of a LocationPermissionDialog. injectMembers fetches a service from the
 * provider and hands it to the static injectAnalytics, which writes the field directly.
 */
package ro.pelvibex.app.ui.permissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
@QualifierMetadata
public final class LocationPermissionDialog_MembersInjector implements MembersInjector<LocationPermissionDialog> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LocationPermissionDialog_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LocationPermissionDialog> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LocationPermissionDialog_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LocationPermissionDialog instance) {
    // The provider is asked again on each call, so every injected instance gets whatever the
    // provider returns at that moment.
    injectAnalytics(instance, analyticsServiceProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.permissions.LocationPermissionDialog.analytics")
  public static void injectAnalytics(LocationPermissionDialog instance,
      AnalyticsService analytics) {
    // This direct write requires the field to be non-private, so it stays visible from this class
    // in the same package.
    instance.analytics = analytics;
  }
}
