/*
 * Supplies FetchAndSaveAccountDetailsUseCase objects by pairing an AccountRepository provider with
 * an AnalyticsService provider. The factory keeps only the providers. get resolves both and hands
 * them to newInstance, so an object is built on each get call and nothing built is kept here.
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
public final class FetchAndSaveAccountDetailsUseCase_Factory implements Factory<FetchAndSaveAccountDetailsUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Stores the providers without calling or checking them; a null provider shows up only when get
  // runs, as a NullPointerException.
  public FetchAndSaveAccountDetailsUseCase_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FetchAndSaveAccountDetailsUseCase get() {
    // Resolves the two dependencies in the constructor's parameter order, repository then
    // analytics service.
    return newInstance(accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  // Static counterpart to the constructor; it returns a new factory on each call.
  public static FetchAndSaveAccountDetailsUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FetchAndSaveAccountDetailsUseCase_Factory(accountRepositoryProvider, analyticsServiceProvider);
  }

  public static FetchAndSaveAccountDetailsUseCase newInstance(
      AccountRepository accountRepository, AnalyticsService analyticsService) {
    return new FetchAndSaveAccountDetailsUseCase(accountRepository, analyticsService);
  }
}
