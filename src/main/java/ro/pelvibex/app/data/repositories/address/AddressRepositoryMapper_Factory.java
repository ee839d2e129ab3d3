/*
 * Supplies AddressRepositoryMapper objects, which need no dependencies, through one shared factory
 * instance; each get call creates a fresh mapper.
 */
package ro.pelvibex.app.data.repositories.address;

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
public final class AddressRepositoryMapper_Factory implements Factory<AddressRepositoryMapper> {
  @Override
  public AddressRepositoryMapper get() {
    return newInstance();
  }

  public static AddressRepositoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressRepositoryMapper newInstance() {
    return new AddressRepositoryMapper();
  }

  // Holder-class idiom: INSTANCE is created on the first create call, when the JVM initialises
  // this class, and is reused for every later call.
  private static final class InstanceHolder {
    private static final AddressRepositoryMapper_Factory INSTANCE = new AddressRepositoryMapper_Factory();
  }
}
