/*
 * Lets Dagger create SplashViewModel from eight providers, among them the Application,
 * WorkManager, four repositories, the account-details use case and analytics. Every get call asks
 * each provider for a value, in constructor order, and passes them to newInstance, which calls the
 * constructor. No ViewModel is cached, so repeated get calls build separate instances; sharing of
 * the dependencies depends on each provider's scope. create is the static way to build the
 * factory, and newInstance serves callers that hold the dependencies already.
 */
package ro.pelvibex.app.ui.splash;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.config.ConfigRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * The Application is read on each get like the rest, so the ViewModel gets its application
   * through this provider rather than from a context.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Keeps the providers and calls none of them, so no repository or WorkManager is obtained until
   * get runs.
   */
  public SplashViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.fetchAndSaveAccountDetailsUseCaseProvider = fetchAndSaveAccountDetailsUseCaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are evaluated left to right. If, for example, the WorkManager provider throws,
    // analytics is never requested and no ViewModel results.
    return newInstance(applicationProvider.get(), orderRepositoryProvider.get(), configRepositoryProvider.get(), textMappingRepositoryProvider.get(), accountRepositoryProvider.get(), fetchAndSaveAccountDetailsUseCaseProvider.get(), workManagerProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * No checks on the arguments here. A null provider surfaces only on the first get call.
   */
  public static SplashViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SplashViewModel_Factory(applicationProvider, orderRepositoryProvider, configRepositoryProvider, textMappingRepositoryProvider, accountRepositoryProvider, fetchAndSaveAccountDetailsUseCaseProvider, workManagerProvider, analyticsServiceProvider);
  }

  /**
   * The parameter order follows the SplashViewModel constructor. All eight types are distinct, so
   * if that constructor changes, a mismatch fails to compile rather than passing the wrong
   * dependency.
   */
  public static SplashViewModel newInstance(Application application,
      OrderRepository orderRepository, ConfigRepository configRepository,
      TextMappingRepository textMappingRepository, AccountRepository accountRepository,
      FetchAndSaveAccountDetailsUseCase fetchAndSaveAccountDetailsUseCase, WorkManager workManager,
      AnalyticsService analyticsService) {
    return new SplashViewModel(application, orderRepository, configRepository, textMappingRepository, accountRepository, fetchAndSaveAccountDetailsUseCase, workManager, analyticsService);
  }
}
