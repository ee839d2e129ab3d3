/*
 * Builds AddBillingViewModel instances for Dagger from three providers: an account repository, a
 * config repository and an analytics service. Each get() call asks every provider for a value and
 * passes the values to newInstance in constructor order. create wraps given providers in a
 * factory, and newInstance builds the view model from dependencies the caller already has.
 */
package ro.pelvibex.app.ui.account.billing.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.config.ConfigRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddBillingViewModel_Factory implements Factory<AddBillingViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AddBillingViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AddBillingViewModel get() {
    // The providers are queried on every call, so each get() returns a new view model; whether the
    // dependencies inside it are shared depends on how each provider is bound.
    return newInstance(accountRepositoryProvider.get(), configRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static AddBillingViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AddBillingViewModel_Factory(accountRepositoryProvider, configRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Argument order must match the AddBillingViewModel constructor, and the service is passed as
   * its analytics argument.
   */
  public static AddBillingViewModel newInstance(AccountRepository accountRepository,
      ConfigRepository configRepository, AnalyticsService analytics) {
    return new AddBillingViewModel(accountRepository, configRepository, analytics);
  }
}
