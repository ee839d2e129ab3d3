/*
 * Builds SearchViewModel instances for Dagger from eight dependency providers. The constructor
 * only stores the providers. Each get() asks every provider for a value in constructor order and
 * hands the values to newInstance, which calls the SearchViewModel constructor. create() is the
 * static way to obtain the factory, and newInstance can also be used with already-built objects.
 */
package ro.pelvibex.app.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.search.SearchRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;
import ro.pelvibex.app.ui.search.usecase.GetSearchSuggestionsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * One provider per SearchViewModel constructor parameter; all eight are final and set once in
   * the constructor.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  private final Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get().
   */
  public SearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    // The assignments only copy references; a null provider is not rejected here and would fail
    // later, at get().
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.getSearchSuggestionsUseCaseProvider = getSearchSuggestionsUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
  }

  @Override
  public SearchViewModel get() {
    // Resolves all eight providers on every call, so a new SearchViewModel is built each time, and
    // sharing of its dependencies depends on how each provider is scoped. If any provider throws,
    // the exception leaves get() before the view model is constructed. The arguments keep the
    // constructor's order: search repository, order repository, account repository, analytics,
    // add-to-cart interactor, suggestions use case, remote configuration, then dispatcher
    // provider.
    return newInstance(searchRepositoryProvider.get(), orderRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get(), addToCartInteractorProvider.get(), getSearchSuggestionsUseCaseProvider.get(), remoteConfigurationProvider.get(), coroutineDispatcherProviderProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the same eight providers in the same order and
   * returns a new factory each time.
   */
  public static SearchViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    return new SearchViewModel_Factory(searchRepositoryProvider, orderRepositoryProvider, accountRepositoryProvider, analyticsServiceProvider, addToCartInteractorProvider, getSearchSuggestionsUseCaseProvider, remoteConfigurationProvider, coroutineDispatcherProviderProvider);
  }

  /**
   * Lets callers that already hold the eight objects build the view model directly. The parameter
   * order must stay aligned with the SearchViewModel constructor because the values are passed
   * positionally.
   */
  public static SearchViewModel newInstance(SearchRepository searchRepository,
      OrderRepository orderRepository, AccountRepository accountRepository,
      AnalyticsService analyticsService, AddToCartInteractor addToCartInteractor,
      GetSearchSuggestionsUseCase getSearchSuggestionsUseCase,
      RemoteConfiguration remoteConfiguration,
      CoroutineDispatcherProvider coroutineDispatcherProvider) {
    return new SearchViewModel(searchRepository, orderRepository, accountRepository, analyticsService, addToCartInteractor, getSearchSuggestionsUseCase, remoteConfiguration, coroutineDispatcherProvider);
  }
}
