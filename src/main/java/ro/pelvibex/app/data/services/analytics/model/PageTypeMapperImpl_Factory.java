/*
 * Supplies PageTypeMapperImpl objects, which need no dependencies. create() returns one shared
 * factory, and each get() builds a new mapper instead of reusing one.
 */
package ro.pelvibex.app.data.services.analytics.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageTypeMapperImpl_Factory implements Factory<PageTypeMapperImpl> {
  @Override
  public PageTypeMapperImpl get() {
    return newInstance();
  }

  public static PageTypeMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageTypeMapperImpl newInstance() {
    return new PageTypeMapperImpl();
  }

  // The JVM initializes INSTANCE only when create() first touches this holder class, and class
  // initialization makes that thread-safe without a lock.
  private static final class InstanceHolder {
    private static final PageTypeMapperImpl_Factory INSTANCE = new PageTypeMapperImpl_Factory();
  }
}
