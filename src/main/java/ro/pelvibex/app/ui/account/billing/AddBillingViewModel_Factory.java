/*
 * Creates AddBillingViewModel objects from an account repository, a config repository and an
 * analytics service. Each get() pulls a value from every provider and passes them to newInstance,
 * so each call builds a new view model, and whether the dependencies are shared depends on how
 * their providers are scoped.
 */
package ro.pelvibex.app.ui.account.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.config.ConfigRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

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
    // Providers are read in constructor order: account, then config, then analytics.
    return newInstance(accountRepositoryProvider.get(), configRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static AddBillingViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AddBillingViewModel_Factory(accountRepositoryProvider, configRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Static so a caller holding the three dependencies can build the view model without a factory;
   * the arguments go to the constructor unchanged.
   */
  public static AddBillingViewModel newInstance(AccountRepository accountRepository,
      ConfigRepository configRepository, AnalyticsService analyticsService) {
    return new AddBillingViewModel(accountRepository, configRepository, analyticsService);
  }
}
