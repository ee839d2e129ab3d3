/*
 * Fills EmagPayFragment's analytics field from a provider. injectMembers fetches one
 * AnalyticsService on each call and passes it to the static injectAnalytics, which assigns the
 * field directly. Because another class writes it, the field cannot be private.
 */
package ro.pelvibex.app.ui.checkout.emagPay;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class EmagPayFragment_MembersInjector implements MembersInjector<EmagPayFragment> {
  /**
   * This is the only dependency. The fragment's component supplies it when it builds this
   * injector.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public EmagPayFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<EmagPayFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new EmagPayFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(EmagPayFragment instance) {
    injectAnalytics(instance, analyticsServiceProvider.get());
  }

  /**
   * The annotation records, by its full name, which field this method assigns.
   */
  @InjectedFieldSignature("ro.pelvibex.app.ui.checkout.emagPay.EmagPayFragment.analytics")
  public static void injectAnalytics(EmagPayFragment instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
