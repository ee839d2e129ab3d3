/*
 * Fills the fragment's analytics field. injectMembers takes one AnalyticsService from the stored
 * provider and passes it to the static injectAnalytics, which writes it into the field.
 */
package ro.pelvibex.app.ui.delivery.unavailable;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryUnavailableFragment_MembersInjector implements MembersInjector<DeliveryUnavailableFragment> {
  // The provider is stored unresolved, so no AnalyticsService is created until injectMembers runs.
  private final Provider<AnalyticsService> analyticsProvider;

  public DeliveryUnavailableFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeliveryUnavailableFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new DeliveryUnavailableFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DeliveryUnavailableFragment instance) {
    // get() is called on every injection, so whether the same service is reused depends on how the
    // provider's binding is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.delivery.unavailable.DeliveryUnavailableFragment.analytics")
  public static void injectAnalytics(DeliveryUnavailableFragment instance,
      AnalyticsService analytics) {
    // This is a plain field write, so analytics must stay non-private and reachable from this
    // package.
    instance.analytics = analytics;
  }
}
