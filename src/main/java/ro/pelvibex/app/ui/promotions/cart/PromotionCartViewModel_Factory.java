/*
 * Builds PromotionCartViewModel instances for Dagger from six dependencies: order, promotion and
 * account repositories, an analytics service, WorkManager and an add-to-cart interactor. The
 * constructor only stores one Provider per dependency. Each get() pulls a value from every
 * provider and passes them to newInstance, which calls the view model constructor in the same
 * parameter order. create() is the static entry that wires the providers, and newInstance can be
 * called directly when the dependencies are already at hand.
 */
package ro.pelvibex.app.ui.promotions.cart;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotionCartViewModel_Factory implements Factory<PromotionCartViewModel> {
  /**
   * Providers are kept instead of values, so each dependency is looked up only when a view model
   * is requested, not when the factory is built.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  public PromotionCartViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider) {
    // Only stores references; nothing is resolved here, so building the factory has no effect on
    // the dependencies themselves.
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.workManagerProvider = workManagerProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
  }

  @Override
  public PromotionCartViewModel get() {
    // Every call builds a new view model; whether the repositories inside it are shared depends on
    // how each provider is bound, not on this factory.
    return newInstance(orderRepositoryProvider.get(), promotionRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get(), workManagerProvider.get(), addToCartInteractorProvider.get());
  }

  public static PromotionCartViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider) {
    return new PromotionCartViewModel_Factory(orderRepositoryProvider, promotionRepositoryProvider, accountRepositoryProvider, analyticsServiceProvider, workManagerProvider, addToCartInteractorProvider);
  }

  /**
   * Skips the providers entirely, so the caller supplies all six dependencies itself.
   */
  public static PromotionCartViewModel newInstance(OrderRepository orderRepository,
      PromotionRepository promotionRepository, AccountRepository accountRepository,
      AnalyticsService analyticsService, WorkManager workManager,
      AddToCartInteractor addToCartInteractor) {
    return new PromotionCartViewModel(orderRepository, promotionRepository, accountRepository, analyticsService, workManager, addToCartInteractor);
  }
}
