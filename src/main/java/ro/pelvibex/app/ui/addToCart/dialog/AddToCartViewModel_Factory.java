/*
 * Builds AddToCartViewModel instances for dependency injection. It keeps one provider per
 * constructor dependency, and get() resolves all eight and forwards them to newInstance, which
 * calls the constructor. create() and the public constructor only store the providers, so nothing
 * is resolved until get() runs.
 */
package ro.pelvibex.app.ui.addToCart.dialog;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.ui.addToCart.MaxAllowedQuantityUseCase;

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
public final class AddToCartViewModel_Factory implements Factory<AddToCartViewModel> {
  // Holding providers rather than resolved values lets every get() take whatever instance each
  // binding supplies at that moment.
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PageTypeMapper> pageTypeMapperProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  // Only stores the providers without calling any of them, so a failing dependency surfaces at
  // get(), not when the factory is built.
  public AddToCartViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PageTypeMapper> pageTypeMapperProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.maxAllowedQuantityUseCaseProvider = maxAllowedQuantityUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.pageTypeMapperProvider = pageTypeMapperProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public AddToCartViewModel get() {
    // Every call makes a new view model and calls the eight providers left to right in constructor
    // order, from the order repository to the resources provider; any reuse of one instance is
    // left to the caller.
    return newInstance(orderRepositoryProvider.get(), maxAllowedQuantityUseCaseProvider.get(), accountRepositoryProvider.get(), workManagerProvider.get(), analyticsServiceProvider.get(), pageTypeMapperProvider.get(), coroutineDispatcherProviderProvider.get(), resourcesProviderProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order; it likewise only stores
  // the providers.
  public static AddToCartViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PageTypeMapper> pageTypeMapperProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    return new AddToCartViewModel_Factory(orderRepositoryProvider, maxAllowedQuantityUseCaseProvider, accountRepositoryProvider, workManagerProvider, analyticsServiceProvider, pageTypeMapperProvider, coroutineDispatcherProviderProvider, resourcesProviderProvider);
  }

  // Lets the view model be built from already-resolved dependencies without a factory. maxAllowedQuantityUseCase goes
  // in as the second constructor argument.
  public static AddToCartViewModel newInstance(OrderRepository orderRepository,
      MaxAllowedQuantityUseCase maxAllowedQuantityUseCase, AccountRepository accountRepository,
      WorkManager workManager, AnalyticsService analyticsService, PageTypeMapper pageTypeMapper,
      CoroutineDispatcherProvider coroutineDispatcherProvider,
      ResourcesProvider resourcesProvider) {
    // Arguments are positional, but no two of the eight parameters share a type, so reordering
    // AddToCartViewModel's constructor breaks this call at compile time instead of silently
    // swapping values.
    return new AddToCartViewModel(orderRepository, maxAllowedQuantityUseCase, accountRepository, workManager, analyticsService, pageTypeMapper, coroutineDispatcherProvider, resourcesProvider);
  }
}
