/*
 * Dagger factory that builds a ChooseAddressViewModel from an AccountRepository and an
 * AnalyticsService. The constructor only stores the two providers. Each get() call asks both
 * providers for an instance and passes them to newInstance, which calls the constructor, so every
 * call yields a new view model and none is cached here.
 */
package ro.pelvibex.app.ui.checkout.delivery.choose;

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
public final class ChooseAddressViewModel_Factory implements Factory<ChooseAddressViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ChooseAddressViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ChooseAddressViewModel get() {
    // Both providers are queried on each call, so the dependencies' own scoping decides whether
    // these view models share the same repository and analytics instances.
    return newInstance(accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static ChooseAddressViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ChooseAddressViewModel_Factory(accountRepositoryProvider, analyticsServiceProvider);
  }

  public static ChooseAddressViewModel newInstance(AccountRepository accountRepository,
      AnalyticsService analyticsService) {
    return new ChooseAddressViewModel(accountRepository, analyticsService);
  }
}
