/*
 * Fills the analytics field of ImageFullScreenFragment from a Provider of AnalyticsService.
 */
package ro.pelvibex.app.ui.products.page;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class ImageFullScreenFragment_MembersInjector implements MembersInjector<ImageFullScreenFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public ImageFullScreenFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ImageFullScreenFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new ImageFullScreenFragment_MembersInjector(analyticsProvider);}

  @Override
  public void injectMembers(ImageFullScreenFragment instance) {
    // Calls the provider on each injection, so whether instances are shared depends on how
    // AnalyticsService is bound.
    injectAnalytics(instance, analyticsProvider.get());}

  @InjectedFieldSignature("ro.pelvibex.app.ui.products.page.ImageFullScreenFragment.analytics")
  public static void injectAnalytics(ImageFullScreenFragment instance,
      AnalyticsService analytics) {
    // Writes the field directly, so the field must not be private and must be reachable from this
    // package; the static form also lets a caller inject a given value without a provider.
    instance.analytics = analytics;}
}
