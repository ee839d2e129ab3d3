/*
 * Creates HistoryViewModel objects from ten dependency providers. The constructor, or create(),
 * stores the providers without resolving them. Each get() resolves every provider and passes the
 * results to newInstance, in the order of the HistoryViewModel constructor, which newInstance
 * calls. Compared with the favorites factory, this one adds search and text-mapping repositories,
 * and the account repository sits in the middle of the list.
 */
package ro.pelvibex.app.ui.freshlist.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.products.ProductPageRepository;
import ro.pelvibex.app.data.repositories.search.SearchRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  // Ten provider fields, one for each HistoryViewModel constructor parameter; each is read only in
  // get().
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<ProductPageRepository> productPageRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProviderProvider;

  // Stores providers only, so a missing or failing dependency shows up on the first get().
  public HistoryViewModel_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProviderProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.productPageRepositoryProvider = productPageRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Gives a new HistoryViewModel on every call. Providers are resolved in constructor order:
    // products, product page, search, order, analytics service, analytics delegate, account, text
    // mapping, add-to-cart interactor, dispatcher provider. Reusing ViewModels is the job of the
    // ViewModel store, not of this factory.
    return newInstance(productsRepositoryProvider.get(), productPageRepositoryProvider.get(), searchRepositoryProvider.get(), orderRepositoryProvider.get(), analyticsServiceProvider.get(), analyticsDelegateProvider.get(), accountRepositoryProvider.get(), textMappingRepositoryProvider.get(), addToCartInteractorProvider.get(), dispatcherProviderProvider.get());
  }

  // Static factory with the constructor's parameter order; it returns a new factory on each call.
  public static HistoryViewModel_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProviderProvider) {
    return new HistoryViewModel_Factory(productsRepositoryProvider, productPageRepositoryProvider, searchRepositoryProvider, orderRepositoryProvider, analyticsServiceProvider, analyticsDelegateProvider, accountRepositoryProvider, textMappingRepositoryProvider, addToCartInteractorProvider, dispatcherProviderProvider);
  }

  // Usable without providers when the ten dependencies are already built. The order must match the
  // HistoryViewModel constructor. Adding a dependency means changing the fields, both
  // constructors, create, get() and this method together.
  public static HistoryViewModel newInstance(ProductsRepository productsRepository,
      ProductPageRepository productPageRepository, SearchRepository searchRepository,
      OrderRepository orderRepository, AnalyticsService analyticsService,
      AnalyticsDelegate analyticsDelegate, AccountRepository accountRepository,
      TextMappingRepository textMappingRepository, AddToCartInteractor addToCartInteractor,
      CoroutineDispatcherProvider dispatcherProvider) {
    // Ten arguments with ten distinct types, passed in the order declared above.
    return new HistoryViewModel(productsRepository, productPageRepository, searchRepository, orderRepository, analyticsService, analyticsDelegate, accountRepository, textMappingRepository, addToCartInteractor, dispatcherProvider);
  }
}
