/*
 * Supplies DeeplinkManagerImpl objects to the dependency graph: get() delegates to newInstance(),
 * which builds a new object on each call, while create() returns one shared factory held in a
 * lazily loaded holder class.
 */
package ro.pelvibex.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeeplinkManagerImpl_Factory implements Factory<DeeplinkManagerImpl> {
  @Override
  public DeeplinkManagerImpl get() {
    return newInstance();
  }

  public static DeeplinkManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkManagerImpl newInstance() {
    return new DeeplinkManagerImpl();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DeeplinkManagerImpl_Factory INSTANCE = new DeeplinkManagerImpl_Factory();
  }
}
