/*
 * Produces TextMappingRepositoryImpl objects for the Dagger graph, combining a remote
 * TextMappingApi, two local DAOs and a DTO-to-entity mapper. Construction only stores four
 * Providers. get() resolves them in constructor order and hands the results to newInstance, which
 * calls the repository constructor.
 */
package ro.pelvibex.app.data.repositories.textmappings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.models.remote.mappings.TextMappingDtoToEntityMapper;
import ro.pelvibex.app.data.sources.local.dao.AnnouncementDao;
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao;
import ro.pelvibex.app.data.sources.remote.TextMappingApi;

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
public final class TextMappingRepositoryImpl_Factory implements Factory<TextMappingRepositoryImpl> {
  // Held as a Provider so that the API client, the DAOs and the mapper are obtained at each get()
  // call rather than when the factory itself is created.
  private final Provider<TextMappingApi> textMappingApiProvider;

  private final Provider<TextMappingDao> textMappingDaoProvider;

  private final Provider<AnnouncementDao> announcementDaoProvider;

  private final Provider<TextMappingDtoToEntityMapper> textMappingDtoToEntityMapperProvider;

  public TextMappingRepositoryImpl_Factory(Provider<TextMappingApi> textMappingApiProvider,
      Provider<TextMappingDao> textMappingDaoProvider,
      Provider<AnnouncementDao> announcementDaoProvider,
      Provider<TextMappingDtoToEntityMapper> textMappingDtoToEntityMapperProvider) {
    this.textMappingApiProvider = textMappingApiProvider;
    this.textMappingDaoProvider = textMappingDaoProvider;
    this.announcementDaoProvider = announcementDaoProvider;
    this.textMappingDtoToEntityMapperProvider = textMappingDtoToEntityMapperProvider;
  }

  @Override
  public TextMappingRepositoryImpl get() {
    // Argument order must match the TextMappingRepositoryImpl constructor: API, text mapping DAO,
    // announcement DAO, mapper. Each parameter has a distinct type, so a reordering mistake fails
    // to compile rather than quietly mixing up dependencies. Each call returns a fresh repository.
    return newInstance(textMappingApiProvider.get(), textMappingDaoProvider.get(), announcementDaoProvider.get(), textMappingDtoToEntityMapperProvider.get());
  }

  public static TextMappingRepositoryImpl_Factory create(
      Provider<TextMappingApi> textMappingApiProvider,
      Provider<TextMappingDao> textMappingDaoProvider,
      Provider<AnnouncementDao> announcementDaoProvider,
      Provider<TextMappingDtoToEntityMapper> textMappingDtoToEntityMapperProvider) {
    return new TextMappingRepositoryImpl_Factory(textMappingApiProvider, textMappingDaoProvider, announcementDaoProvider, textMappingDtoToEntityMapperProvider);
  }

  // Builds the repository from dependencies that are already resolved, bypassing the Providers
  // entirely. get() delegates here, so both paths construct the object the same way.
  public static TextMappingRepositoryImpl newInstance(TextMappingApi textMappingApi,
      TextMappingDao textMappingDao, AnnouncementDao announcementDao,
      TextMappingDtoToEntityMapper textMappingDtoToEntityMapper) {
    return new TextMappingRepositoryImpl(textMappingApi, textMappingDao, announcementDao, textMappingDtoToEntityMapper);
  }
}
