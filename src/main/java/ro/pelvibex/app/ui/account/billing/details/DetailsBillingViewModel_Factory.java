/*
 * Builds DetailsBillingViewModel instances for Dagger from two providers, one for the account
 * repository and one for the analytics service. Each get() call asks both providers for a value
 * and hands the values to newInstance. create wraps given providers in a factory, and newInstance
 * constructs the view model from dependencies the caller already has.
 */
package ro.pelvibex.app.ui.account.billing.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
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
    // Both providers are queried on every call, so each get() returns a new view model.
    return newInstance(accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static DetailsBillingViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DetailsBillingViewModel_Factory(accountRepositoryProvider, analyticsServiceProvider);
  }

  public static DetailsBillingViewModel newInstance(AccountRepository accountRepository,
      AnalyticsService analytics) {
    // The order must match the DetailsBillingViewModel constructor, with the repository first and
    // the analytics service second.
    return new DetailsBillingViewModel(accountRepository, analytics);
  }
}
