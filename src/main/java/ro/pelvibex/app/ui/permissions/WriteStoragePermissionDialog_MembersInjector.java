/*
 * Sets the analytics field of a WriteStoragePermissionDialog. The constructor or create stores one
 * Provider of AnalyticsService. Each injectMembers call pulls one service from that provider and
 * passes it to the static injectAnalytics, which writes the field directly.
 */
package ro.pelvibex.app.ui.permissions;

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
public final class WriteStoragePermissionDialog_MembersInjector implements MembersInjector<WriteStoragePermissionDialog> {
  // Asked for a value once per injectMembers call; whether it hands back a shared or a fresh
  // AnalyticsService depends on how the provider was bound.
  private final Provider<AnalyticsService> analyticsProvider;

  public WriteStoragePermissionDialog_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WriteStoragePermissionDialog> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new WriteStoragePermissionDialog_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(WriteStoragePermissionDialog instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.permissions.WriteStoragePermissionDialog.analytics")
  public static void injectAnalytics(WriteStoragePermissionDialog instance,
      AnalyticsService analytics) {
    // Plain field write, so the dialog's analytics field has to be visible within this package;
    // whatever value is passed, null included, is stored as is.
    instance.analytics = analytics;
  }
}
