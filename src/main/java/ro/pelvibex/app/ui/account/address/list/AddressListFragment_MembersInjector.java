/*
 * Fills the analytics field of an AddressListFragment. injectMembers draws one AnalyticsService
 * from the stored provider and passes it to the static injectAnalytics, which assigns the field
 * directly. The static form also lets callers that already hold a service fill the field without a
 * provider.
 */
package ro.pelvibex.app.ui.account.address.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@QualifierMetadata
@DaggerGenerated
public final class AddressListFragment_MembersInjector implements MembersInjector<AddressListFragment> {
  private final Provider<AnalyticsService> analyticsProvider;

  public AddressListFragment_MembersInjector(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AddressListFragment> create(
      Provider<AnalyticsService> analyticsProvider) {
    return new AddressListFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AddressListFragment instance) {
    // A new get() on each injection; whether fragments share one service depends on how the
    // provider is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.account.address.list.AddressListFragment.analytics")
  public static void injectAnalytics(AddressListFragment instance, AnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
