/*
 * Supplies a TextMappingDtoToEntityMapper from the static companion method of
 * TextMappingRepositoryModule, so no module instance or other dependency is needed. create()
 * always returns one shared factory held in InstanceHolder. get() still calls the companion method
 * on every call and checks the result for null.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ro.pelvibex.app.data.models.remote.mappings.TextMappingDtoToEntityMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TextMappingRepositoryModule_Companion_ProvideTextMappingDtoToEntityMapperFactory implements Factory<TextMappingDtoToEntityMapper> {
  @Override
  public TextMappingDtoToEntityMapper get() {
    return provideTextMappingDtoToEntityMapper();
  }

  public static TextMappingRepositoryModule_Companion_ProvideTextMappingDtoToEntityMapperFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static TextMappingDtoToEntityMapper provideTextMappingDtoToEntityMapper() {
    return Preconditions.checkNotNullFromProvides(TextMappingRepositoryModule.Companion.provideTextMappingDtoToEntityMapper());
  }

  /**
   * The nested holder class delays creating the shared factory until create() first touches it,
   * and JVM class initialization ensures that creation runs only once.
   */
  private static final class InstanceHolder {
    private static final TextMappingRepositoryModule_Companion_ProvideTextMappingDtoToEntityMapperFactory INSTANCE = new TextMappingRepositoryModule_Companion_ProvideTextMappingDtoToEntityMapperFactory();
  }
}
