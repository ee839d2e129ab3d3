/*
 * Supplies AddressDao for injection. get() asks databaseProvider for the Database and hands it,
 * with the module, to the static provideAddressDao. There
 * DatabaseModule.provideAddressDao(database) makes the DAO, and a null result is turned into a
 * NullPointerException.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.AddressDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideAddressDaoFactory implements Factory<AddressDao> {
  private final DatabaseModule module;

  /**
   * A Provider rather than a Database, so the database is resolved only when get() runs and the
   * factory can be created before it exists.
   */
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideAddressDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AddressDao get() {
    return provideAddressDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAddressDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideAddressDaoFactory(module, databaseProvider);
  }

  public static AddressDao provideAddressDao(DatabaseModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressDao(database));
  }
}
