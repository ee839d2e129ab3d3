/*
 * Builds SessionExpiredViewModel instances from seven providers. The constructor and create() both
 * store one provider per view-model constructor argument. Each get() then pulls a value from every
 * provider and passes them, in a fixed order, to newInstance, which calls the view model's
 * constructor. Nothing is cached here, so whether dependencies are shared between view models
 * depends only on how each provider is scoped.
 */
package ro.pelvibex.app.ui.common.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.AccountTokenUseCase;
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionExpiredViewModel_Factory implements Factory<SessionExpiredViewModel> {
  /**
   * The fields hold providers rather than values, so dependencies are resolved on each get() call
   * instead of when the factory is built.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider;

  private final Provider<AccountTokenUseCase> accountTokenUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  public SessionExpiredViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<AccountTokenUseCase> accountTokenUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.fetchAndSaveAccountDetailsUseCaseProvider = fetchAndSaveAccountDetailsUseCaseProvider;
    this.accountTokenUseCaseProvider = accountTokenUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
  }

  /**
   * Each call constructs a new view model. Unscoped providers also give it new dependencies, while
   * scoped ones return the same instances every time.
   */
  @Override
  public SessionExpiredViewModel get() {
    return newInstance(accountRepositoryProvider.get(), orderRepositoryProvider.get(), addressRepositoryProvider.get(), fetchAndSaveAccountDetailsUseCaseProvider.get(), accountTokenUseCaseProvider.get(), analyticsServiceProvider.get(), coroutineDispatcherProviderProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order. It performs no checks,
   * so a null provider only fails later, when get() calls it.
   */
  public static SessionExpiredViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<AccountTokenUseCase> accountTokenUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    return new SessionExpiredViewModel_Factory(accountRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, fetchAndSaveAccountDetailsUseCaseProvider, accountTokenUseCaseProvider, analyticsServiceProvider, coroutineDispatcherProviderProvider);
  }

  /**
   * The seven arguments reach the SessionExpiredViewModel constructor unchanged and in the same
   * order, for example the analytics service sixth and the dispatcher provider seventh. Reordering
   * the view model's parameters therefore means reordering them here and in get().
   */
  public static SessionExpiredViewModel newInstance(AccountRepository accountRepository,
      OrderRepository orderRepository, AddressRepository addressRepository,
      FetchAndSaveAccountDetailsUseCase fetchAndSaveAccountDetailsUseCase,
      AccountTokenUseCase accountTokenUseCase, AnalyticsService analyticsService,
      CoroutineDispatcherProvider coroutineDispatcherProvider) {
    return new SessionExpiredViewModel(accountRepository, orderRepository, addressRepository, fetchAndSaveAccountDetailsUseCase, accountTokenUseCase, analyticsService, coroutineDispatcherProvider);
  }
}
