/*
 * Builds EditAddressViewModel instances from an AccountRepository provider and an AnalyticsService
 * provider. The constructor and create only store the providers, so nothing is resolved until
 * get() runs. get() then draws one value from each provider and hands both to newInstance, which
 * calls the view model's constructor.
 */
package ro.pelvibex.app.ui.account.address.details;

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
public final class EditAddressViewModel_Factory implements Factory<EditAddressViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public EditAddressViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public EditAddressViewModel get() {
    // Providers are read in constructor-argument order, repository first, and every call returns a
    // new view model.
    return newInstance(repositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static EditAddressViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new EditAddressViewModel_Factory(repositoryProvider, analyticsServiceProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without
   * providers.
   */
  public static EditAddressViewModel newInstance(AccountRepository repository,
      AnalyticsService analyticsService) {
    return new EditAddressViewModel(repository, analyticsService);
  }
}
