/*
 * Builds MoreViewModel instances for Dagger from ten dependency providers. The constructor or the
 * static create method stores the providers. Each get call pulls one value from every provider, in
 * parameter order, and passes them to newInstance, which calls the MoreViewModel constructor.
 * Callers that already hold the ten objects can call newInstance directly and skip the providers.
 * Whether a dependency is a fresh object or a shared one on each get depends on how its Provider
 * is bound, not on this class.
 */
package ro.pelvibex.app.ui.more;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.LogoutInteractor;
import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.config.ConfigRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.AccountTokenUseCase;
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  // Providers are held instead of their values, so no dependency is resolved until get runs.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider;

  private final Provider<AccountTokenUseCase> accountTokenUseCaseProvider;

  private final Provider<CookiesInteractor> cookiesInteractorProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  // Holds a provider of the CoroutineDispatcherProvider type itself, hence the doubled name.
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  // Stores the ten providers as given, with no null checks, so a null provider only fails with a
  // NullPointerException when get calls it.
  public MoreViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<AccountTokenUseCase> accountTokenUseCaseProvider,
      Provider<CookiesInteractor> cookiesInteractorProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.fetchAndSaveAccountDetailsUseCaseProvider = fetchAndSaveAccountDetailsUseCaseProvider;
    this.accountTokenUseCaseProvider = accountTokenUseCaseProvider;
    this.cookiesInteractorProvider = cookiesInteractorProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MoreViewModel get() {
    return newInstance(accountRepositoryProvider.get(), logoutInteractorProvider.get(), textMappingRepositoryProvider.get(), analyticsServiceProvider.get(), fetchAndSaveAccountDetailsUseCaseProvider.get(), accountTokenUseCaseProvider.get(), cookiesInteractorProvider.get(), remoteConfigurationProvider.get(), coroutineDispatcherProviderProvider.get(), configRepositoryProvider.get());
  }

  // Static entry point used instead of the constructor. It forwards the ten providers to a new
  // factory, so each call returns a distinct factory.
  public static MoreViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<AccountTokenUseCase> accountTokenUseCaseProvider,
      Provider<CookiesInteractor> cookiesInteractorProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MoreViewModel_Factory(accountRepositoryProvider, logoutInteractorProvider, textMappingRepositoryProvider, analyticsServiceProvider, fetchAndSaveAccountDetailsUseCaseProvider, accountTokenUseCaseProvider, cookiesInteractorProvider, remoteConfigurationProvider, coroutineDispatcherProviderProvider, configRepositoryProvider);
  }

  // Builds the view model from dependencies that are already resolved and passes them unchanged,
  // in the same order, to the MoreViewModel constructor.
  public static MoreViewModel newInstance(AccountRepository accountRepository,
      LogoutInteractor logoutInteractor, TextMappingRepository textMappingRepository,
      AnalyticsService analyticsService,
      FetchAndSaveAccountDetailsUseCase fetchAndSaveAccountDetailsUseCase,
      AccountTokenUseCase accountTokenUseCase, CookiesInteractor cookiesInteractor,
      RemoteConfiguration remoteConfiguration,
      CoroutineDispatcherProvider coroutineDispatcherProvider, ConfigRepository configRepository) {
    return new MoreViewModel(accountRepository, logoutInteractor, textMappingRepository, analyticsService, fetchAndSaveAccountDetailsUseCase, accountTokenUseCase, cookiesInteractor, remoteConfiguration, coroutineDispatcherProvider, configRepository);
  }
}
