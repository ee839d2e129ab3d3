/*
 * Fills StoreConfirmationDialog's analytics field from an AnalyticsService provider. injectMembers
 * asks the provider for a value and passes it to the static injectAnalytics, which writes the
 * field directly.
 */
package ro.pelvibex.app.ui.rate.store;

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
public final class StoreConfirmationDialog_MembersInjector implements MembersInjector<StoreConfirmationDialog> {
  private final Provider<AnalyticsService> analyticsProvider;

  public StoreConfirmationDialog_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<StoreConfirmationDialog> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new StoreConfirmationDialog_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(StoreConfirmationDialog instance) {
    // The provider is queried on every call, so each injection receives whatever instance the
    // provider's binding yields at that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.rate.store.StoreConfirmationDialog.analytics")
  public static void injectAnalytics(StoreConfirmationDialog instance,
      AnalyticsService analytics) {
    // A direct field write, so the analytics field must stay visible to this package.
    instance.analytics = analytics;
  }
}
