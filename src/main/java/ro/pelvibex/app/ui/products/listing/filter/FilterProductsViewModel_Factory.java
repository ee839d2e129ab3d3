/*
 * Builds FilterProductsViewModel instances from five dependency providers. The constructor or
 * create() stores the providers, and each get() asks every provider for a value and passes the
 * five values to newInstance, which calls the view model constructor in the same parameter order.
 * The factory keeps no other state, so one instance can serve any number of get() calls.
 */
package ro.pelvibex.app.ui.products.listing.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository;
import ro.pelvibex.app.data.repositories.search.SearchRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterProductsViewModel_Factory implements Factory<FilterProductsViewModel> {
  /**
   * Providers are held instead of values so that dependencies are looked up when a view model is
   * built, not when the factory is built; whether a provider hands back a shared or a fresh object
   * depends on its own binding.
   */
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public FilterProductsViewModel_Factory(
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FilterProductsViewModel get() {
    // Dependencies are resolved in the order promotion, products, search, account, analytics; if
    // one provider throws, construction stops before the view model exists.
    return newInstance(promotionRepositoryProvider.get(), productsRepositoryProvider.get(), searchRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same five providers in the same
   * order.
   */
  public static FilterProductsViewModel_Factory create(
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FilterProductsViewModel_Factory(promotionRepositoryProvider, productsRepositoryProvider, searchRepositoryProvider, accountRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Builds a view model from ready values; get() uses it, and callers that already hold the
   * dependencies can call it directly.
   */
  public static FilterProductsViewModel newInstance(PromotionRepository promotionRepository,
      ProductsRepository productsRepository, SearchRepository searchRepository,
      AccountRepository accountRepository, AnalyticsService analyticsService) {
    return new FilterProductsViewModel(promotionRepository, productsRepository, searchRepository, accountRepository, analyticsService);
  }
}
