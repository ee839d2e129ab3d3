/*
 * Builds CartViewModel instances for Dagger from eleven dependencies: repositories for product
 * categories, orders, accounts, text mappings and products, plus analytics, a cart grouping use
 * case, remote configuration, UpdateCartUseCase, an add-to-cart interactor and a coroutine
 * dispatcher provider. create stores one Provider per dependency in a new factory and does no
 * lookups. Each get asks every provider for a value and passes the results, in constructor order,
 * to the static newInstance, which calls the CartViewModel constructor. Nothing is resolved before
 * get, and each get builds a new view model.
 */
package ro.pelvibex.app.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository;
import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.group.products.GroupCartProductsUseCase;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  /**
   * One provider per constructor parameter, held unresolved so that building the factory builds no
   * repository or service.
   */
  private final Provider<ProductCategoryRepository> productCategoryRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Resolved like the repositories above: a fresh value is requested on every get.
   */
  private final Provider<GroupCartProductsUseCase> groupCartProductsUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * UpdateCartUseCase has its own factory in this package, which builds it from an
   * OrderRepository.
   */
  private final Provider<UpdateCartUseCase> updateCartUseCaseProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  /**
   * Holds a CoroutineDispatcherProvider despite the field name; newInstance receives it as its
   * coroutineDispatcher argument.
   */
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  /**
   * Dagger matches these parameters by position, so their order must stay aligned with the fields,
   * with create and with newInstance.
   */
  public CartViewModel_Factory(Provider<ProductCategoryRepository> productCategoryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GroupCartProductsUseCase> groupCartProductsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider) {
    this.productCategoryRepositoryProvider = productCategoryRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.groupCartProductsUseCaseProvider = groupCartProductsUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.updateCartUseCaseProvider = updateCartUseCaseProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public CartViewModel get() {
    // All eleven providers are called on every get, left to right, before the constructor runs. An
    // unscoped dependency therefore gives each view model its own instance, while a scoped one is
    // shared.
    return newInstance(productCategoryRepositoryProvider.get(), orderRepositoryProvider.get(), accountRepositoryProvider.get(), textMappingRepositoryProvider.get(), productsRepositoryProvider.get(), analyticsServiceProvider.get(), groupCartProductsUseCaseProvider.get(), remoteConfigurationProvider.get(), updateCartUseCaseProvider.get(), addToCartInteractorProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; no provider is called until get.
   */
  public static CartViewModel_Factory create(
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GroupCartProductsUseCase> groupCartProductsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<UpdateCartUseCase> updateCartUseCaseProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider) {
    return new CartViewModel_Factory(productCategoryRepositoryProvider, orderRepositoryProvider, accountRepositoryProvider, textMappingRepositoryProvider, productsRepositoryProvider, analyticsServiceProvider, groupCartProductsUseCaseProvider, remoteConfigurationProvider, updateCartUseCaseProvider, addToCartInteractorProvider, coroutineDispatcherProvider);
  }

  /**
   * Lets callers that already hold the eleven values build a view model without providers;
   * parameter order mirrors the CartViewModel constructor.
   */
  public static CartViewModel newInstance(
      ProductCategoryRepository productCategoryRepository, OrderRepository orderRepository,
      AccountRepository accountRepository, TextMappingRepository textMappingRepository,
      ProductsRepository productsRepository, AnalyticsService analyticsService,
      GroupCartProductsUseCase groupCartProductsUseCase,
      RemoteConfiguration remoteConfiguration, UpdateCartUseCase updateCartUseCase,
      AddToCartInteractor addToCartInteractor, CoroutineDispatcherProvider coroutineDispatcher) {
    // Any change to the CartViewModel constructor's parameters must be mirrored here, in get, in
    // create and in the fields.
    return new CartViewModel(productCategoryRepository, orderRepository, accountRepository, textMappingRepository, productsRepository, analyticsService, groupCartProductsUseCase, remoteConfiguration, updateCartUseCase, addToCartInteractor, coroutineDispatcher);
  }
}
