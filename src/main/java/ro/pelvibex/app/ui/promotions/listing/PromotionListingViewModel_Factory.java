/*
 * Builds PromotionListingViewModel instances for Dagger from four providers, one per constructor
 * argument. get() reads each provider and passes the values to newInstance, which just calls the
 * constructor. create() is the static entry point used when the graph is wired. Since the
 * providers are read on every get(), each call produces a new view model from the providers'
 * current results.
 */
package ro.pelvibex.app.ui.promotions.listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class PromotionListingViewModel_Factory implements Factory<PromotionListingViewModel> {
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PromotionListingViewModel_Factory(
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PromotionListingViewModel get() {
    // The provider calls run left to right, matching the constructor order: promotions, products,
    // orders, analytics.
    return newInstance(promotionRepositoryProvider.get(), productsRepositoryProvider.get(), orderRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static PromotionListingViewModel_Factory create(
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PromotionListingViewModel_Factory(promotionRepositoryProvider, productsRepositoryProvider, orderRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Static so that a caller with the four values already in hand can build the view model without
   * any providers.
   */
  public static PromotionListingViewModel newInstance(
      PromotionRepository promotionRepository, ProductsRepository productsRepository,
      OrderRepository orderRepository, AnalyticsService analyticsService) {
    return new PromotionListingViewModel(promotionRepository, productsRepository, orderRepository, analyticsService);
  }
}
