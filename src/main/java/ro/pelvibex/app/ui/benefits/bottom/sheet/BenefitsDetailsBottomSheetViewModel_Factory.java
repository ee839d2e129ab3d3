/*
 * Builds BenefitsDetailsBottomSheetViewModel instances for Dagger from four providers: a
 * dispatcher provider, the account repository, the analytics service and a CoroutineScope. get()
 * draws one value from each provider and passes them in constructor order to newInstance, which
 * calls the view model constructor. create() is the static way to build the factory. The qualifier
 * metadata records that one of these bindings is qualified with javax.inject.Named.
 */
package ro.pelvibex.app.ui.benefits.bottom.sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BenefitsDetailsBottomSheetViewModel_Factory implements Factory<BenefitsDetailsBottomSheetViewModel> {
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Source of the CoroutineScope handed to the view model; unlike the other three providers, it
  // supplies a scope that the view model receives from outside rather than its own.
  private final Provider<CoroutineScope> scopeProvider;

  public BenefitsDetailsBottomSheetViewModel_Factory(
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<CoroutineScope> scopeProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public BenefitsDetailsBottomSheetViewModel get() {
    // The providers are queried again on every call, so sharing across instances comes only from
    // provider scoping; the argument order must match the view model constructor.
    return newInstance(coroutineDispatcherProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get(), scopeProvider.get());
  }

  public static BenefitsDetailsBottomSheetViewModel_Factory create(
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<CoroutineScope> scopeProvider) {
    return new BenefitsDetailsBottomSheetViewModel_Factory(coroutineDispatcherProvider, accountRepositoryProvider, analyticsServiceProvider, scopeProvider);
  }

  // Lets a caller that already holds all four dependencies build the view model without providers;
  // it adds no checks of its own.
  public static BenefitsDetailsBottomSheetViewModel newInstance(
      CoroutineDispatcherProvider coroutineDispatcherProvider,
      AccountRepository accountRepository, AnalyticsService analyticsService,
      CoroutineScope scope) {
    return new BenefitsDetailsBottomSheetViewModel(coroutineDispatcherProvider, accountRepository, analyticsService, scope);
  }
}
