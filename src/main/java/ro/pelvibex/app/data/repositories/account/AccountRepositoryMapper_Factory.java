/*
 * Supplies AccountRepositoryMapper objects, which take no dependencies, through one shared factory
 * object; get builds a new mapper on every call.
 */
package ro.pelvibex.app.data.repositories.account;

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
public final class AccountRepositoryMapper_Factory implements Factory<AccountRepositoryMapper> {
  @Override
  public AccountRepositoryMapper get() {
    return newInstance();
  }

  public static AccountRepositoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountRepositoryMapper newInstance() {
    return new AccountRepositoryMapper();
  }

  // The JVM initialises this nested class only on the first read of INSTANCE, so the factory is
  // allocated once, lazily, with no explicit locking.
  private static final class InstanceHolder {
    private static final AccountRepositoryMapper_Factory INSTANCE = new AccountRepositoryMapper_Factory();
  }
}
