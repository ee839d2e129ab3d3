/*
 * Builds AccountTokenUseCase objects on demand for dependency injection. The constructor and
 * create only store two providers. Each get call asks both providers for a value and passes the
 * results to newInstance, which runs the AccountTokenUseCase constructor.
 */
package ro.pelvibex.app.data.usecase;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AccountTokenUseCase_Factory implements Factory<AccountTokenUseCase> {
  // Not called until get runs, so the repository is obtained at each get, not when the factory is
  // built.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AccountTokenUseCase_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AccountTokenUseCase get() {
    // Asks the repository provider first, then the analytics provider, and returns a new
    // AccountTokenUseCase on every call.
    return newInstance(accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static AccountTokenUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AccountTokenUseCase_Factory(accountRepositoryProvider, analyticsServiceProvider);
  }

  // Lets callers that already hold both dependencies build the object directly, without providers.
  public static AccountTokenUseCase newInstance(AccountRepository accountRepository,
      AnalyticsService analyticsService) {
    return new AccountTokenUseCase(accountRepository, analyticsService);
  }
}
