/*
 * Fills the analytics field of a PromotionCartFragment through Dagger's MembersInjector contract.
 * The provider stored at construction or through create is asked for an AnalyticsService on each
 * injectMembers call. The static injectAnalytics assigns it directly, so the field must remain
 * non-private and keep its name.
 */
package ro.pelvibex.app.ui.promotions.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class PromotionCartFragment_MembersInjector implements MembersInjector<PromotionCartFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PromotionCartFragment_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<PromotionCartFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PromotionCartFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(PromotionCartFragment instance) {
    // Each injection calls get() again, so whether the service is shared depends on how the
    // provider is scoped.
    injectAnalytics(instance, analyticsServiceProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.promotions.cart.PromotionCartFragment.analytics")
  public static void injectAnalytics(PromotionCartFragment instance,
      AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
