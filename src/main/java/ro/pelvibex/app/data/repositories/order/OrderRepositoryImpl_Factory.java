/*
 * Builds OrderRepositoryImpl objects for Dagger from nine dependency providers. The constructor or
 * the static create method stores the providers without calling them. Each get() then asks every
 * provider for a value, in declaration order, and hands the nine values to newInstance, which
 * calls the OrderRepositoryImpl constructor. Nothing is cached in this class, so each get()
 * produces a separate repository from whatever the providers return at that moment.
 */
package ro.pelvibex.app.data.repositories.order;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper;
import ro.pelvibex.app.data.services.token.TokenStorageService;
import ro.pelvibex.app.data.sources.local.dao.OrderDao;
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao;
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao;
import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
  // Holds the source of the remote API dependency. Like the other eight provider fields, it is
  // final, set once and only dereferenced inside get().
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderDetailsDao> orderDetailsDaoProvider;

  private final Provider<TokenStorageService> tokenStorageServiceProvider;

  private final Provider<TextMappingDao> textMappingDaoProvider;

  private final Provider<OrderRepositoryMapper> orderRepositoryMapperProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PageTypeMapper> pageTypeMapperProvider;

  // Stores the providers exactly as passed, with no null check, so a null provider only shows up
  // as a NullPointerException when get() first calls it.
  public OrderRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<OrderDao> orderDaoProvider, Provider<OrderDetailsDao> orderDetailsDaoProvider,
      Provider<TokenStorageService> tokenStorageServiceProvider,
      Provider<TextMappingDao> textMappingDaoProvider,
      Provider<OrderRepositoryMapper> orderRepositoryMapperProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PageTypeMapper> pageTypeMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.orderDetailsDaoProvider = orderDetailsDaoProvider;
    this.tokenStorageServiceProvider = tokenStorageServiceProvider;
    this.textMappingDaoProvider = textMappingDaoProvider;
    this.orderRepositoryMapperProvider = orderRepositoryMapperProvider;
    this.workManagerProvider = workManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.pageTypeMapperProvider = pageTypeMapperProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    // Each provider is queried once per call, left to right from apiService to pageTypeMapper. If
    // any provider throws, the later providers are not called and no repository is created.
    return newInstance(apiServiceProvider.get(), orderDaoProvider.get(), orderDetailsDaoProvider.get(), tokenStorageServiceProvider.get(), textMappingDaoProvider.get(), orderRepositoryMapperProvider.get(), workManagerProvider.get(), analyticsServiceProvider.get(), pageTypeMapperProvider.get());
  }

  // Static entry point with the same parameters as the constructor; it returns a fresh factory on
  // every call rather than a shared one.
  public static OrderRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<OrderDao> orderDaoProvider, Provider<OrderDetailsDao> orderDetailsDaoProvider,
      Provider<TokenStorageService> tokenStorageServiceProvider,
      Provider<TextMappingDao> textMappingDaoProvider,
      Provider<OrderRepositoryMapper> orderRepositoryMapperProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PageTypeMapper> pageTypeMapperProvider) {
    return new OrderRepositoryImpl_Factory(apiServiceProvider, orderDaoProvider, orderDetailsDaoProvider, tokenStorageServiceProvider, textMappingDaoProvider, orderRepositoryMapperProvider, workManagerProvider, analyticsServiceProvider, pageTypeMapperProvider);
  }

  // Passes its arguments positionally to the OrderRepositoryImpl constructor, so this parameter
  // order has to stay aligned with that constructor. It can also be called directly with
  // ready-made dependencies, which bypasses the providers entirely.
  public static OrderRepositoryImpl newInstance(ApiService apiService, OrderDao orderDao,
      OrderDetailsDao orderDetailsDao, TokenStorageService tokenStorageService,
      TextMappingDao textMappingDao, OrderRepositoryMapper orderRepositoryMapper,
      WorkManager workManager, AnalyticsService analyticsService, PageTypeMapper pageTypeMapper) {
    return new OrderRepositoryImpl(apiService, orderDao, orderDetailsDao, tokenStorageService, textMappingDao, orderRepositoryMapper, workManager, analyticsService, pageTypeMapper);
  }
}
