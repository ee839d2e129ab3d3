/*
 * Provides MealVouchersRepositoryMapper objects, which take no constructor arguments, through one
 * shared stateless factory. create() returns the lazily built holder instance, and get() makes a
 * new mapper each time.
 */
package ro.pelvibex.app.data.repositories.meal;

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
public final class MealVouchersRepositoryMapper_Factory implements Factory<MealVouchersRepositoryMapper> {
  @Override
  public MealVouchersRepositoryMapper get() {
    return newInstance();
  }

  public static MealVouchersRepositoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MealVouchersRepositoryMapper newInstance() {
    return new MealVouchersRepositoryMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM's class-loading rules initialize this field on first access, so the single factory
     * instance is published thread-safely without explicit synchronization.
     */
    private static final MealVouchersRepositoryMapper_Factory INSTANCE = new MealVouchersRepositoryMapper_Factory();
  }
}
