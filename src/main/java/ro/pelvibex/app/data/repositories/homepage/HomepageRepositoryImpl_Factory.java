/*
 * Supplies HomepageRepositoryImpl to Dagger by holding providers for ApiService and
 * HomepageRepositoryMapper and resolving both only when get() is called. create() and the
 * constructor just capture the providers, so building this factory triggers no dependency lookups.
 */
package ro.pelvibex.app.data.repositories.homepage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomepageRepositoryImpl_Factory implements Factory<HomepageRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HomepageRepositoryMapper> homepageRepositoryMapperProvider;

  public HomepageRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<HomepageRepositoryMapper> homepageRepositoryMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.homepageRepositoryMapperProvider = homepageRepositoryMapperProvider;
  }

  @Override
  public HomepageRepositoryImpl get() {
    // Each call constructs a new repository through newInstance. Whether the service and mapper
    // passed in are shared objects or fresh ones depends only on what the two providers return.
    return newInstance(apiServiceProvider.get(), homepageRepositoryMapperProvider.get());
  }

  public static HomepageRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<HomepageRepositoryMapper> homepageRepositoryMapperProvider) {
    return new HomepageRepositoryImpl_Factory(apiServiceProvider, homepageRepositoryMapperProvider);
  }

  public static HomepageRepositoryImpl newInstance(ApiService apiService,
      HomepageRepositoryMapper homepageRepositoryMapper) {
    return new HomepageRepositoryImpl(apiService, homepageRepositoryMapper);
  }
}
