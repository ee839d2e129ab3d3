/*
 * Builds DeeplinkLoginViewModel instances from eight dependency providers, the first being the
 * view model's SavedStateHandle. get resolves one value from each provider and hands them, in
 * constructor order, to newInstance, which calls the constructor directly. create just stores the
 * providers in a new factory, so nothing is resolved until get. Because newInstance always uses
 * new, every get call yields a separate view model; whether dependencies are shared between them
 * depends on each provider's scope.
 */
package ro.pelvibex.app.ui.login.deeplink;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.AccountTokenUseCase;
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeeplinkLoginViewModel_Factory implements Factory<DeeplinkLoginViewModel> {
  /**
   * Supplies the saved state of the view model being created, so each instance can read its own
   * stored arguments.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider;

  private final Provider<CookiesInteractor> cookiesInteractorProvider;

  private final Provider<AccountTokenUseCase> accountTokenUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  /**
   * Stays unresolved until get, like every other provider field here; the factory itself holds no
   * dependency values.
   */
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  public DeeplinkLoginViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<CookiesInteractor> cookiesInteractorProvider,
      Provider<AccountTokenUseCase> accountTokenUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.fetchAndSaveAccountDetailsUseCaseProvider = fetchAndSaveAccountDetailsUseCaseProvider;
    this.cookiesInteractorProvider = cookiesInteractorProvider;
    this.accountTokenUseCaseProvider = accountTokenUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public DeeplinkLoginViewModel get() {
    // Order must match newInstance: saved state, account repository, details use case, cookies
    // interactor, token use case, analytics, text mappings, dispatchers. Swapping two providers of
    // different types fails to compile, but the order still has to track the constructor if it
    // changes.
    return newInstance(savedStateHandleProvider.get(), accountRepositoryProvider.get(), fetchAndSaveAccountDetailsUseCaseProvider.get(), cookiesInteractorProvider.get(), accountTokenUseCaseProvider.get(), analyticsServiceProvider.get(), textMappingRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static DeeplinkLoginViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<CookiesInteractor> cookiesInteractorProvider,
      Provider<AccountTokenUseCase> accountTokenUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider) {
    // Keeps each provider as passed; a null provider shows up only when get calls it.
    return new DeeplinkLoginViewModel_Factory(savedStateHandleProvider, accountRepositoryProvider, fetchAndSaveAccountDetailsUseCaseProvider, cookiesInteractorProvider, accountTokenUseCaseProvider, analyticsServiceProvider, textMappingRepositoryProvider, coroutineDispatcherProvider);
  }

  public static DeeplinkLoginViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepository accountRepository,
      FetchAndSaveAccountDetailsUseCase fetchAndSaveAccountDetailsUseCase,
      CookiesInteractor cookiesInteractor, AccountTokenUseCase accountTokenUseCase,
      AnalyticsService analyticsService, TextMappingRepository textMappingRepository,
      CoroutineDispatcherProvider coroutineDispatcher) {
    // Lets callers holding already resolved dependencies build the view model without going
    // through providers.
    return new DeeplinkLoginViewModel(savedStateHandle, accountRepository, fetchAndSaveAccountDetailsUseCase, cookiesInteractor, accountTokenUseCase, analyticsService, textMappingRepository, coroutineDispatcher);
  }
}
