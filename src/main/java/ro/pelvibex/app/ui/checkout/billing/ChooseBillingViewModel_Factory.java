/*
 * Dagger factory that builds a ChooseBillingViewModel from an AccountRepository and an
 * AnalyticsService. The constructor only stores the two providers. Each get() call asks both
 * providers for an instance and passes them to newInstance, which calls the constructor, so every
 * call yields a new view model and none is cached here.
 */
package ro.pelvibex.app.ui.checkout.billing;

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
public final class ChooseBillingViewModel_Factory implements Factory<ChooseBillingViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ChooseBillingViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ChooseBillingViewModel get() {
    // Both providers are queried on each call, so the dependencies' own scoping decides whether
    // view models share the same repository and analytics instances.
    return newInstance(accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static ChooseBillingViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ChooseBillingViewModel_Factory(accountRepositoryProvider, analyticsServiceProvider);
  }

  public static ChooseBillingViewModel newInstance(AccountRepository accountRepository,
      AnalyticsService analyticsService) {
    return new ChooseBillingViewModel(accountRepository, analyticsService);
  }
}
