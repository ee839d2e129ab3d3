/*
 * Builds OrderDetailsViewModel instances from six providers. The constructor stores them, get
 * pulls one value from each in constructor-parameter order, and newInstance performs the actual
 * construction. create wraps the same providers in a new factory for the graph. newInstance alone
 * serves callers that already hold the resolved repositories, analytics service and grouping use
 * case.
 */
package ro.pelvibex.app.ui.account.orders.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.group.products.GroupOrderDetailsProductsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsViewModel_Factory implements Factory<OrderDetailsViewModel> {
  // One Provider for each ViewModel constructor argument, set once in the constructor and never
  // reassigned. Field order mirrors the order in which get passes the values to newInstance.
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<ProductCategoryRepository> productCategoryRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<GroupOrderDetailsProductsUseCase> groupOrderDetailsProductsUseCaseProvider;

  public OrderDetailsViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GroupOrderDetailsProductsUseCase> groupOrderDetailsProductsUseCaseProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.productCategoryRepositoryProvider = productCategoryRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.groupOrderDetailsProductsUseCaseProvider = groupOrderDetailsProductsUseCaseProvider;
  }

  @Override
  public OrderDetailsViewModel get() {
    // Every call resolves all six dependencies again and returns a new ViewModel. Nothing is
    // cached here, so keeping a single instance per screen is up to the caller of get.
    return newInstance(orderRepositoryProvider.get(), accountRepositoryProvider.get(), textMappingRepositoryProvider.get(), productCategoryRepositoryProvider.get(), analyticsServiceProvider.get(), groupOrderDetailsProductsUseCaseProvider.get());
  }

  public static OrderDetailsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GroupOrderDetailsProductsUseCase> groupOrderDetailsProductsUseCaseProvider) {
    // Returns a fresh factory each time. The providers are stored as given and only dereferenced
    // later, in get.
    return new OrderDetailsViewModel_Factory(orderRepositoryProvider, accountRepositoryProvider, textMappingRepositoryProvider, productCategoryRepositoryProvider, analyticsServiceProvider, groupOrderDetailsProductsUseCaseProvider);
  }

  public static OrderDetailsViewModel newInstance(OrderRepository orderRepository,
      AccountRepository accountRepository, TextMappingRepository textMappingRepository,
      ProductCategoryRepository productCategoryRepository, AnalyticsService analyticsService,
      GroupOrderDetailsProductsUseCase groupOrderDetailsProductsUseCase) {
    // Positional call with the analytics service fifth and the grouping use case sixth. Any change
    // to the OrderDetailsViewModel constructor must be mirrored here, in get, and in the create
    // and constructor parameter lists.
    return new OrderDetailsViewModel(orderRepository, accountRepository, textMappingRepository, productCategoryRepository, analyticsService, groupOrderDetailsProductsUseCase);
  }
}
