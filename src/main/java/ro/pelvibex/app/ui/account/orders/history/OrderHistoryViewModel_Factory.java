/*
 * Builds OrderHistoryViewModel from an AccountRepository, a Genius3MBannerUseCase and an
 * AnalyticsService, each held as a Provider. get() resolves all three on every call and hands them
 * to newInstance(). create() is a static form of the constructor, and newInstance() builds the
 * model from values that are already resolved.
 */
package ro.pelvibex.app.ui.account.orders.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public OrderHistoryViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // There is no null check, so a null provider is noticed only when get() uses it.
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.genius3MBannerUseCaseProvider = genius3MBannerUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    // Each call does a fresh get() on every provider, in constructor order, and so returns a new
    // view model; whether dependencies are shared depends on the providers.
    return newInstance(accountRepositoryProvider.get(), genius3MBannerUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static OrderHistoryViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new OrderHistoryViewModel_Factory(accountRepositoryProvider, genius3MBannerUseCaseProvider, analyticsServiceProvider);
  }

  public static OrderHistoryViewModel newInstance(AccountRepository accountRepository,
      Genius3MBannerUseCase genius3MBannerUseCase, AnalyticsService analyticsService) {
    return new OrderHistoryViewModel(accountRepository, genius3MBannerUseCase, analyticsService);
  }
}
