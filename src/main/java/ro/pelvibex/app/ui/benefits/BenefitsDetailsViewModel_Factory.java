/*
 * Builds BenefitsDetailsViewModel instances for Dagger. The constructor stores three providers.
 * get() draws one value from each provider and passes them, in constructor order, to newInstance,
 * which calls the view model constructor directly. create() is the static way to obtain the
 * factory. newInstance lets a caller that already holds the three dependencies skip the providers.
 */
package ro.pelvibex.app.ui.benefits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BenefitsDetailsViewModel_Factory implements Factory<BenefitsDetailsViewModel> {
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BenefitsDetailsViewModel_Factory(
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public BenefitsDetailsViewModel get() {
    // Each call queries every provider again, so whether two view models share a dependency
    // depends only on how that provider is scoped; the argument order must match the view model
    // constructor.
    return newInstance(coroutineDispatcherProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static BenefitsDetailsViewModel_Factory create(
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BenefitsDetailsViewModel_Factory(coroutineDispatcherProvider, accountRepositoryProvider, analyticsServiceProvider);
  }

  // Adds no checks of its own; the arguments are handed unchanged to the constructor.
  public static BenefitsDetailsViewModel newInstance(CoroutineDispatcherProvider coroutineDispatcherProvider,
      AccountRepository accountRepository, AnalyticsService analyticsService) {
    return new BenefitsDetailsViewModel(coroutineDispatcherProvider, accountRepository, analyticsService);
  }
}
