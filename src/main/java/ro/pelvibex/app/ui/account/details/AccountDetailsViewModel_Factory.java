/*
 * Builds AccountDetailsViewModel instances for the dependency graph. The factory holds one
 * Provider for each constructor argument. Each get call pulls a value from every provider in the
 * constructor's parameter order and passes them to newInstance, the only place that calls the
 * constructor. create is the static entry that wires the providers in, and newInstance can be used
 * alone when all five dependencies are already resolved.
 */
package ro.pelvibex.app.ui.account.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase;
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDetailsViewModel_Factory implements Factory<AccountDetailsViewModel> {
  // The five Provider fields are set once in the constructor and never reassigned, and their order
  // matches the ViewModel constructor's parameters.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider;

  private final Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AccountDetailsViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.fetchAndSaveAccountDetailsUseCaseProvider = fetchAndSaveAccountDetailsUseCaseProvider;
    this.genius3MBannerUseCaseProvider = genius3MBannerUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AccountDetailsViewModel get() {
    // Each call resolves all five dependencies again and returns a new ViewModel. Nothing is
    // cached here, so keeping one instance per screen is up to whoever calls get.
    return newInstance(accountRepositoryProvider.get(), textMappingRepositoryProvider.get(), fetchAndSaveAccountDetailsUseCaseProvider.get(), genius3MBannerUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static AccountDetailsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Returns a new factory on each call, holding the given providers unchanged; they are only
    // dereferenced later, in get.
    return new AccountDetailsViewModel_Factory(accountRepositoryProvider, textMappingRepositoryProvider, fetchAndSaveAccountDetailsUseCaseProvider, genius3MBannerUseCaseProvider, analyticsServiceProvider);
  }

  public static AccountDetailsViewModel newInstance(AccountRepository accountRepository,
      TextMappingRepository textMappingRepository,
      FetchAndSaveAccountDetailsUseCase fetchAndSaveAccountDetailsUseCase,
      Genius3MBannerUseCase genius3MBannerUseCase, AnalyticsService analyticsService) {
    // Positional call whose argument order must match the AccountDetailsViewModel constructor.
    // Changing that constructor means updating this line, get, and both the create and constructor
    // parameter lists together.
    return new AccountDetailsViewModel(accountRepository, textMappingRepository, fetchAndSaveAccountDetailsUseCase, genius3MBannerUseCase, analyticsService);
  }
}
