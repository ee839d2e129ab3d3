/*
 * Creates TipRepositoryImpl objects for the Dagger graph from an ApiService, an
 * OrderRepositoryMapper and two DAOs, one for text mappings and one for orders. create() or the
 * constructor captures the Providers, get() resolves them on demand, and newInstance performs the
 * actual construction.
 */
package ro.pelvibex.app.data.repositories.tips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepositoryMapper;
import ro.pelvibex.app.data.sources.local.dao.OrderDao;
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao;
import ro.pelvibex.app.data.sources.remote.ApiService;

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
public final class TipRepositoryImpl_Factory implements Factory<TipRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  // The mapper type is the order package's OrderRepositoryMapper, so this repository depends on
  // that package rather than on a tips-specific mapper.
  private final Provider<OrderRepositoryMapper> orderRepositoryMapperProvider;

  private final Provider<TextMappingDao> textMappingDaoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  public TipRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<OrderRepositoryMapper> orderRepositoryMapperProvider,
      Provider<TextMappingDao> textMappingDaoProvider, Provider<OrderDao> orderDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.orderRepositoryMapperProvider = orderRepositoryMapperProvider;
    this.textMappingDaoProvider = textMappingDaoProvider;
    this.orderDaoProvider = orderDaoProvider;
  }

  @Override
  public TipRepositoryImpl get() {
    // Four Provider lookups happen per call, in the order apiService, orderRepositoryMapper,
    // textMappingDao, orderDao. If any Provider throws, the later ones are not queried and no
    // repository is built.
    return newInstance(apiServiceProvider.get(), orderRepositoryMapperProvider.get(), textMappingDaoProvider.get(), orderDaoProvider.get());
  }

  public static TipRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<OrderRepositoryMapper> orderRepositoryMapperProvider,
      Provider<TextMappingDao> textMappingDaoProvider, Provider<OrderDao> orderDaoProvider) {
    return new TipRepositoryImpl_Factory(apiServiceProvider, orderRepositoryMapperProvider, textMappingDaoProvider, orderDaoProvider);
  }

  // The parameter order here fixes the order of the TipRepositoryImpl constructor arguments, and
  // get() must pass its values in the same order.
  public static TipRepositoryImpl newInstance(ApiService apiService,
      OrderRepositoryMapper orderRepositoryMapper, TextMappingDao textMappingDao,
      OrderDao orderDao) {
    return new TipRepositoryImpl(apiService, orderRepositoryMapper, textMappingDao, orderDao);
  }
}
