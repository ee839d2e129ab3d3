/*
 * Supplies OrderRepositoryMapperImpl objects, which need no dependencies, through one shared
 * factory instance.
 */
package ro.pelvibex.app.data.repositories.order;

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
public final class OrderRepositoryMapperImpl_Factory implements Factory<OrderRepositoryMapperImpl> {
  // Each call still returns a new mapper; only the factory itself is shared.
  @Override
  public OrderRepositoryMapperImpl get() {
    return newInstance();
  }

  // Always returns the same INSTANCE, which is created the first time InstanceHolder is touched;
  // the JVM's class initialization makes that happen exactly once.
  public static OrderRepositoryMapperImpl_Factory create() {
    return OrderRepositoryMapperImpl_Factory.InstanceHolder.INSTANCE;
  }

  public static OrderRepositoryMapperImpl newInstance() {
    return new OrderRepositoryMapperImpl();
  }

  private static final class InstanceHolder {
    static final OrderRepositoryMapperImpl_Factory INSTANCE = new OrderRepositoryMapperImpl_Factory();
  }
}
