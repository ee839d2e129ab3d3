/*
 * Builds HomeViewModel for Dagger from fourteen providers, one per constructor parameter. Each
 * get() call resolves every provider in constructor order and forwards the values to newInstance,
 * so each call returns a new view model. Whether the underlying repositories and services are
 * shared is decided by the providers passed in, not here. create mirrors the constructor as a
 * static method, and newInstance builds the view model from values already in hand.
 */
package ro.pelvibex.app.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.repositories.homepage.HomepageRepository;
import ro.pelvibex.app.data.repositories.intro.IntroRepository;
import ro.pelvibex.app.data.repositories.listing.ProductsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.delegates.ProductAnalyticsDelegate;
import ro.pelvibex.app.data.sources.local.DataStoreManager;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Providers are kept unresolved; nothing below is created until get() is called.
   */
  private final Provider<HomepageRepository> homepageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * AddToCartInteractor is supplied like the repositories, through its own provider.
   */
  private final Provider<AddToCartInteractor> addToCartInteractorProvider;

  /**
   * Holds a Provider<CoroutineDispatcherProvider>. The name ends in Provider because the
   * dependency type does.
   */
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ProductAnalyticsDelegate> productAnalyticsDelegateProvider;

  /**
   * Holds a Provider<ResourcesProvider>. The name matches the dependency type instead of adding
   * another Provider suffix, and get() still calls .get() on it.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<IntroRepository> introRepositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Assigns all fourteen providers without null checks, so a null one only fails when get()
   * resolves it.
   */
  public HomeViewModel_Factory(Provider<HomepageRepository> homepageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ProductAnalyticsDelegate> productAnalyticsDelegateProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IntroRepository> introRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.homepageRepositoryProvider = homepageRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.addToCartInteractorProvider = addToCartInteractorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.productAnalyticsDelegateProvider = productAnalyticsDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.introRepositoryProvider = introRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolves all fourteen providers on every call, even ones the view model may not use right
    // away. The parameter types all differ, so a misordered argument would not compile.
    return newInstance(homepageRepositoryProvider.get(), orderRepositoryProvider.get(), addressRepositoryProvider.get(), productsRepositoryProvider.get(), textMappingRepositoryProvider.get(), accountRepositoryProvider.get(), addToCartInteractorProvider.get(), coroutineDispatcherProvider.get(), analyticsServiceProvider.get(), productAnalyticsDelegateProvider.get(), resourcesProvider.get(), introRepositoryProvider.get(), dataStoreManagerProvider.get(), remoteConfigurationProvider.get());
  }

  /**
   * Static form of the constructor, taking the same fourteen providers in the same order.
   */
  public static HomeViewModel_Factory create(
      Provider<HomepageRepository> homepageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AddToCartInteractor> addToCartInteractorProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ProductAnalyticsDelegate> productAnalyticsDelegateProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IntroRepository> introRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new HomeViewModel_Factory(homepageRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, productsRepositoryProvider, textMappingRepositoryProvider, accountRepositoryProvider, addToCartInteractorProvider, coroutineDispatcherProvider, analyticsServiceProvider, productAnalyticsDelegateProvider, resourcesProvider, introRepositoryProvider, dataStoreManagerProvider, remoteConfigurationProvider);
  }

  /**
   * Direct constructor call with resolved values, usable without any providers. Argument order
   * must match HomeViewModel's constructor.
   */
  public static HomeViewModel newInstance(HomepageRepository homepageRepository,
      OrderRepository orderRepository, AddressRepository addressRepository,
      ProductsRepository productsRepository, TextMappingRepository textMappingRepository,
      AccountRepository accountRepository, AddToCartInteractor addToCartInteractor,
      CoroutineDispatcherProvider coroutineDispatcherProvider, AnalyticsService analyticsService,
      ProductAnalyticsDelegate productAnalyticsDelegate, ResourcesProvider resourcesProvider,
      IntroRepository introRepository, DataStoreManager dataStoreManager,
      RemoteConfiguration remoteConfiguration) {
    return new HomeViewModel(homepageRepository, orderRepository, addressRepository, productsRepository, textMappingRepository, accountRepository, addToCartInteractor, coroutineDispatcherProvider, analyticsService, productAnalyticsDelegate, resourcesProvider, introRepository, dataStoreManager, remoteConfiguration);
  }
}
