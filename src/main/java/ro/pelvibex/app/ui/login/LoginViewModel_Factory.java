/*
 * Builds LoginViewModel instances from six dependency providers. get pulls one value from each
 * provider and passes them, in constructor order, to newInstance, which calls the view model's
 * constructor directly. create only wraps the providers in a new factory; no dependency is
 * resolved until get runs. Each get call makes a fresh view model, so any sharing of dependencies
 * between instances depends on how each provider is scoped.
 */
package ro.pelvibex.app.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.AccountTokenUseCase;
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Each provider is held unresolved and asked for a value only inside get, so building the
   * factory does no work.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider;

  private final Provider<AccountTokenUseCase> accountTokenUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  public LoginViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<AccountTokenUseCase> accountTokenUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.fetchAndSaveAccountDetailsUseCaseProvider = fetchAndSaveAccountDetailsUseCaseProvider;
    this.accountTokenUseCaseProvider = accountTokenUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order must match newInstance exactly: account repository, details use case, token
    // use case, analytics, text mappings, dispatchers. Two calls to get yield two distinct
    // LoginViewModel objects, because newInstance always uses new.
    return newInstance(accountRepositoryProvider.get(), fetchAndSaveAccountDetailsUseCaseProvider.get(), accountTokenUseCaseProvider.get(), analyticsServiceProvider.get(), textMappingRepositoryProvider.get(), coroutineDispatcherProviderProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<AccountTokenUseCase> accountTokenUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    // Stores the providers as given; a null provider fails only later, when get calls it.
    return new LoginViewModel_Factory(accountRepositoryProvider, fetchAndSaveAccountDetailsUseCaseProvider, accountTokenUseCaseProvider, analyticsServiceProvider, textMappingRepositoryProvider, coroutineDispatcherProviderProvider);
  }

  public static LoginViewModel newInstance(AccountRepository accountRepository,
      FetchAndSaveAccountDetailsUseCase fetchAndSaveAccountDetailsUseCase,
      AccountTokenUseCase accountTokenUseCase, AnalyticsService analyticsService,
      TextMappingRepository textMappingRepository,
      CoroutineDispatcherProvider coroutineDispatcherProvider) {
    // Lets callers that already hold resolved dependencies skip the providers entirely.
    return new LoginViewModel(accountRepository, fetchAndSaveAccountDetailsUseCase, accountTokenUseCase, analyticsService, textMappingRepository, coroutineDispatcherProvider);
  }
}
