/*
 * Fills the analytics field of an AccountDetailsFragment from a Provider. injectMembers asks the
 * provider for an AnalyticsService and passes it to the static injectAnalytics, which callers can
 * also use directly when they already hold the service.
 */
package ro.pelvibex.app.ui.account.details;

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
public final class AccountDetailsFragment_MembersInjector implements MembersInjector<AccountDetailsFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public AccountDetailsFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AccountDetailsFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new AccountDetailsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AccountDetailsFragment instance) {
    // Provider.get runs on every injectMembers call, so whether fragments share one
    // AnalyticsService depends on how that binding is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.account.details.AccountDetailsFragment.analytics")
  public static void injectAnalytics(AccountDetailsFragment instance,
      AnalyticsService analytics) {
    // Assigns the field directly, so analytics must stay visible within this package and must not
    // be made private.
    instance.analytics = analytics;
  }
}
