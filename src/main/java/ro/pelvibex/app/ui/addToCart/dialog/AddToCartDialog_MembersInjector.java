/*
 * Writes the AnalyticsService dependency into an AddToCartDialog: injectMembers pulls a value from
 * the stored provider and hands it to the static injectAnalytics, which assigns the field.
 */
package ro.pelvibex.app.ui.addToCart.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class AddToCartDialog_MembersInjector implements MembersInjector<AddToCartDialog> {
  private final Provider<AnalyticsService> analyticsProvider;

  public AddToCartDialog_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AddToCartDialog> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new AddToCartDialog_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AddToCartDialog instance) {
    // The provider is queried on every call, so whether dialogs share one service depends on how
    // that provider is bound.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.addToCart.dialog.AddToCartDialog.analytics")
  public static void injectAnalytics(AddToCartDialog instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
