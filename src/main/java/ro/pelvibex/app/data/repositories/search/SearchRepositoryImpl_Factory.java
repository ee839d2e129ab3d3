/*
 * Supplies SearchRepositoryImpl objects to the Dagger graph by pulling four dependencies from
 * Providers and passing them, in constructor order, to the SearchRepositoryImpl constructor. The
 * component builds the factory once, through create or the constructor, and then calls get()
 * whenever a SearchRepositoryImpl is needed. newInstance lets a caller that already holds the
 * dependencies skip the Providers.
 */
package ro.pelvibex.app.data.repositories.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.products.ProductListService;
import ro.pelvibex.app.data.sources.local.dao.SuggestionDao;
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
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  // Providers are stored rather than resolved objects, so nothing is looked up when the factory is
  // built. Each dependency is resolved only when get() runs.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SuggestionDao> suggestionDaoProvider;

  private final Provider<SearchRepositoryMapper> searchRepositoryMapperProvider;

  private final Provider<ProductListService> productListServiceProvider;

  public SearchRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SuggestionDao> suggestionDaoProvider,
      Provider<SearchRepositoryMapper> searchRepositoryMapperProvider,
      Provider<ProductListService> productListServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.suggestionDaoProvider = suggestionDaoProvider;
    this.searchRepositoryMapperProvider = searchRepositoryMapperProvider;
    this.productListServiceProvider = productListServiceProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Nothing is cached here: two calls to get() query each of the four Providers twice and return
    // two distinct SearchRepositoryImpl objects. Arguments are evaluated left to right, so
    // ApiService is resolved first and ProductListService last.
    return newInstance(apiServiceProvider.get(), suggestionDaoProvider.get(), searchRepositoryMapperProvider.get(), productListServiceProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SuggestionDao> suggestionDaoProvider,
      Provider<SearchRepositoryMapper> searchRepositoryMapperProvider,
      Provider<ProductListService> productListServiceProvider) {
    return new SearchRepositoryImpl_Factory(apiServiceProvider, suggestionDaoProvider, searchRepositoryMapperProvider, productListServiceProvider);
  }

  public static SearchRepositoryImpl newInstance(ApiService apiService, SuggestionDao suggestionDao,
      SearchRepositoryMapper searchRepositoryMapper, ProductListService productListService) {
    return new SearchRepositoryImpl(apiService, suggestionDao, searchRepositoryMapper, productListService);
  }
}
