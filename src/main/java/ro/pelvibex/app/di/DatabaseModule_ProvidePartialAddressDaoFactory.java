/*
 * Turns a Database into a PartialAddressDao through DatabaseModule.providePartialAddressDao. The
 * instance path, get(), pulls the Database from its provider and calls the static helper, which
 * can also be called directly with a Database that is already resolved.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.PartialAddressDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvidePartialAddressDaoFactory implements Factory<PartialAddressDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvidePartialAddressDaoFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PartialAddressDao get() {
    return providePartialAddressDao(module, databaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it only stores the module and provider without
   * resolving anything.
   */
  public static DatabaseModule_ProvidePartialAddressDaoFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvidePartialAddressDaoFactory(module, databaseProvider);
  }

  public static PartialAddressDao providePartialAddressDao(DatabaseModule instance,
      Database database) {
    // Preconditions.checkNotNullFromProvides passes a non-null DAO through unchanged and throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.providePartialAddressDao(database));
  }
}
