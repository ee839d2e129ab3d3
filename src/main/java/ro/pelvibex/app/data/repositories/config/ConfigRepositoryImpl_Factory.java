/*
 * Supplies ConfigRepositoryImpl objects from six providers: the remote ApiService, four DAOs and a
 * ConfigRepositoryMapper. create stores the providers in a new factory. get pulls one value from
 * each and hands them to newInstance, which calls the constructor. The factory holds no built
 * repository, so every get call yields a new one, and whether the DAOs are shared between
 * repositories depends on the providers passed in.
 */
package ro.pelvibex.app.data.repositories.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.dao.ProvincesDao;
import ro.pelvibex.app.data.sources.local.dao.RegistrationNumberDao;
import ro.pelvibex.app.data.sources.local.dao.StaticContentDao;
import ro.pelvibex.app.data.sources.local.dao.UpdateAppDao;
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
public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  // Each provider is assigned once in the constructor and dereferenced only in get; a null
  // provider is not detected until then.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RegistrationNumberDao> registrationNumberDaoProvider;

  private final Provider<ProvincesDao> provincesDaoProvider;

  private final Provider<UpdateAppDao> updateAppDaoProvider;

  private final Provider<StaticContentDao> staticContentDaoProvider;

  private final Provider<ConfigRepositoryMapper> configRepositoryMapperProvider;

  // The parameter order here must match create and newInstance, because the values are forwarded
  // positionally.
  public ConfigRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<RegistrationNumberDao> registrationNumberDaoProvider,
      Provider<ProvincesDao> provincesDaoProvider, Provider<UpdateAppDao> updateAppDaoProvider,
      Provider<StaticContentDao> staticContentDaoProvider,
      Provider<ConfigRepositoryMapper> configRepositoryMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.registrationNumberDaoProvider = registrationNumberDaoProvider;
    this.provincesDaoProvider = provincesDaoProvider;
    this.updateAppDaoProvider = updateAppDaoProvider;
    this.staticContentDaoProvider = staticContentDaoProvider;
    this.configRepositoryMapperProvider = configRepositoryMapperProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Providers are asked in the order listed, from apiServiceProvider to
    // configRepositoryMapperProvider, once per call. If, say, provincesDaoProvider throws,
    // updateAppDaoProvider, staticContentDaoProvider and configRepositoryMapperProvider are never
    // called and nothing is constructed.
    return newInstance(apiServiceProvider.get(), registrationNumberDaoProvider.get(), provincesDaoProvider.get(), updateAppDaoProvider.get(), staticContentDaoProvider.get(), configRepositoryMapperProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<RegistrationNumberDao> registrationNumberDaoProvider,
      Provider<ProvincesDao> provincesDaoProvider, Provider<UpdateAppDao> updateAppDaoProvider,
      Provider<StaticContentDao> staticContentDaoProvider,
      Provider<ConfigRepositoryMapper> configRepositoryMapperProvider) {
    return new ConfigRepositoryImpl_Factory(apiServiceProvider, registrationNumberDaoProvider, provincesDaoProvider, updateAppDaoProvider, staticContentDaoProvider, configRepositoryMapperProvider);
  }

  public static ConfigRepositoryImpl newInstance(ApiService apiService,
      RegistrationNumberDao registrationNumberDao, ProvincesDao provincesDao,
      UpdateAppDao updateAppDao, StaticContentDao staticContentDao,
      ConfigRepositoryMapper configRepositoryMapper) {
    // Builds the repository from ready objects. All six parameter types differ, so any change in
    // the order of the ConfigRepositoryImpl constructor shows up as a compile error here rather
    // than a silently misplaced DAO.
    return new ConfigRepositoryImpl(apiService, registrationNumberDao, provincesDao, updateAppDao, staticContentDao, configRepositoryMapper);
  }
}
