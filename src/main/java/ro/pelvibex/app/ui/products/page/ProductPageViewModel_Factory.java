/*
 * Builds ProductPageViewModel for Dagger from fourteen Providers, one per constructor argument.
 * The constructor and create only store the providers, and nothing is resolved until get. get
 * calls each provider once in declaration order and passes the results to newInstance, the single
 * place that calls the view model's constructor. Because get resolves again on each call, every
 * call yields a new view model, with dependencies shared or fresh according to how each one is
 * scoped.
 */
package ro.pelvibex.app.ui.products.page;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.products.ProductPageRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.delegates.ProductAnalyticsDelegate;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductPageViewModel_Factory implements Factory<ProductPageViewModel> {
  /**
   * Hilt's ViewModelComponent supplies a SavedStateHandle per view model, so this provider is tied
   * to the one view model being built rather than shared.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  private final Provider<ProductPageRepository> productPageRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ProductAnalyticsDelegate> productAnalyticsDelegateProvider;

  /**
   * WorkManager arrives like any other dependency, so this factory never obtains a WorkManager
   * instance itself.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Each argument is stored without being called, so building the factory creates no dependency
   * yet; a null provider only fails later, when get runs.
   */
  public ProductPageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ProductAnalyticsDelegate> productAnalyticsDelegateProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.productPageRepositoryProvider = productPageRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.productAnalyticsDelegateProvider = productAnalyticsDelegateProvider;
    this.workManagerProvider = workManagerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;}

  /**
   * Resolution happens here, once per call: each provider's get runs in field order, so a provider
   * that throws stops the remaining calls and no view model is built.
   */
  @Override
  public ProductPageViewModel get() {
    return newInstance(savedStateHandleProvider.get(), resourcesProviderProvider.get(), productPageRepositoryProvider.get(), productsRepositoryProvider.get(), orderRepositoryProvider.get(), textMappingRepositoryProvider.get(), addressRepositoryProvider.get(), accountRepositoryProvider.get(), addToCartInteractorProvider.get(), coroutineDispatcherProviderProvider.get(), analyticsServiceProvider.get(), productAnalyticsDelegateProvider.get(), workManagerProvider.get(), remoteConfigurationProvider.get());}

  /**
   * Static counterpart of the constructor; it adds no caching, so two calls give two independent
   * factories.
   */
  public static ProductPageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ProductAnalyticsDelegate> productAnalyticsDelegateProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new ProductPageViewModel_Factory(savedStateHandleProvider, resourcesProviderProvider, productPageRepositoryProvider, productsRepositoryProvider, orderRepositoryProvider, textMappingRepositoryProvider, addressRepositoryProvider, accountRepositoryProvider, addToCartInteractorProvider, coroutineDispatcherProviderProvider, analyticsServiceProvider, productAnalyticsDelegateProvider, workManagerProvider, remoteConfigurationProvider);}

  /**
   * Takes already resolved values, so a caller that holds the dependencies can build the view
   * model without any Provider.
   */
  public static ProductPageViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourcesProvider resourcesProvider, ProductPageRepository productPageRepository,
      ProductsRepository productsRepository, OrderRepository orderRepository,
      TextMappingRepository textMappingRepository, AddressRepository addressRepository,
      AccountRepository accountRepository, AddToCartInteractor addToCartInteractor,
      CoroutineDispatcherProvider coroutineDispatcherProvider, AnalyticsService analyticsService,
      ProductAnalyticsDelegate productAnalyticsDelegate, WorkManager workManager,
      RemoteConfiguration remoteConfiguration) {
    // Arguments go positionally in the order of ProductPageViewModel's constructor; adding or
    // reordering a constructor parameter needs the same change in get, create and this method.
    return new ProductPageViewModel(savedStateHandle, resourcesProvider, productPageRepository, productsRepository, orderRepository, textMappingRepository, addressRepository, accountRepository, addToCartInteractor, coroutineDispatcherProvider, analyticsService, productAnalyticsDelegate, workManager, remoteConfiguration);}
}
