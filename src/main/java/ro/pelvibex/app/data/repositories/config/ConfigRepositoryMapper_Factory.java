/*
 * Supplies ConfigRepositoryMapper objects, which take no dependencies, through one shared factory;
 * get returns a newly constructed mapper every time.
 */
package ro.pelvibex.app.data.repositories.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ConfigRepositoryMapper_Factory implements Factory<ConfigRepositoryMapper> {
  @Override
  public ConfigRepositoryMapper get() {
    return newInstance();
  }

  public static ConfigRepositoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigRepositoryMapper newInstance() {
    return new ConfigRepositoryMapper();
  }

  // The nested class defers creating INSTANCE until create first reads it, and JVM class
  // initialisation makes that happen only once.
  private static final class InstanceHolder {
    private static final ConfigRepositoryMapper_Factory INSTANCE = new ConfigRepositoryMapper_Factory();
  }
}
