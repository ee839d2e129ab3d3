/*
 * Creates DetailsBillingViewModel objects from an account repository and an analytics service.
 * Each get() reads both providers and builds a new view model through newInstance, so reuse of the
 * dependencies depends on their providers' scopes.
 */
package ro.pelvibex.app.ui.account.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class DetailsBillingViewModel_Factory implements Factory<DetailsBillingViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public DetailsBillingViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public DetailsBillingViewModel get() {
    // The account repository provider is read before the analytics provider.
    return newInstance(accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static DetailsBillingViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DetailsBillingViewModel_Factory(accountRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Static so the view model can be built from dependencies already in hand; the arguments go to
   * the constructor unchanged.
   */
  public static DetailsBillingViewModel newInstance(AccountRepository accountRepository,
      AnalyticsService analyticsService) {
    return new DetailsBillingViewModel(accountRepository, analyticsService);
  }
}
