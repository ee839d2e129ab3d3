/*
 * Builds MyFreshlistViewModel instances from six providers held in final fields: the Application,
 * the account repository, two account use cases, the cookies interactor and the analytics service.
 * get() reads each provider once per call, in the constructor's parameter order, and passes the
 * values to newInstance, so every call produces a new view model. Whether the dependencies
 * themselves are shared between view models is up to the providers. create() wraps a set of
 * providers in a new factory. newInstance() builds directly from values a caller has already
 * resolved.
 */
package ro.pelvibex.app.ui.freshlist;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.AccountTokenUseCase;
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyFreshlistViewModel_Factory implements Factory<MyFreshlistViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider;

  private final Provider<CookiesInteractor> cookiesInteractorProvider;

  private final Provider<AccountTokenUseCase> accountTokenUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public MyFreshlistViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<CookiesInteractor> cookiesInteractorProvider,
      Provider<AccountTokenUseCase> accountTokenUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.fetchAndSaveAccountDetailsUseCaseProvider = fetchAndSaveAccountDetailsUseCaseProvider;
    this.cookiesInteractorProvider = cookiesInteractorProvider;
    this.accountTokenUseCaseProvider = accountTokenUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public MyFreshlistViewModel get() {
    // All six providers are queried on each call, so nothing is cached here. The argument order
    // must match newInstance's parameter list.
    return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), fetchAndSaveAccountDetailsUseCaseProvider.get(), cookiesInteractorProvider.get(), accountTokenUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static MyFreshlistViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<CookiesInteractor> cookiesInteractorProvider,
      Provider<AccountTokenUseCase> accountTokenUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Returns a new factory on each call. Unlike the key-module factory, it holds per-graph
    // providers, so it is not a shared singleton.
    return new MyFreshlistViewModel_Factory(applicationProvider, accountRepositoryProvider, fetchAndSaveAccountDetailsUseCaseProvider, cookiesInteractorProvider, accountTokenUseCaseProvider, analyticsServiceProvider);
  }

  // The single place that calls the view model constructor. get() delegates here, so both creation
  // paths pass identical argument order.
  public static MyFreshlistViewModel newInstance(Application application,
      AccountRepository accountRepository,
      FetchAndSaveAccountDetailsUseCase fetchAndSaveAccountDetailsUseCase,
      CookiesInteractor cookiesInteractor, AccountTokenUseCase accountTokenUseCase,
      AnalyticsService analyticsService) {
    return new MyFreshlistViewModel(application, accountRepository, fetchAndSaveAccountDetailsUseCase, cookiesInteractor, accountTokenUseCase, analyticsService);
  }
}
