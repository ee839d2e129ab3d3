/*
 * Supplies AccountDao for injection by taking the Database from databaseProvider and passing it to
 * DatabaseModule.provideAccountDao. The DAO therefore needs the Database binding to be built
 * first, and get() triggers that through the provider. The static provideAccountDao turns a null
 * result into a NullPointerException.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.AccountDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideAccountDaoFactory implements Factory<AccountDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideAccountDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountDao get() {
    return provideAccountDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAccountDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideAccountDaoFactory(module, databaseProvider);
  }

  /**
   * Static, so it works with any module and a Database already at hand; with singleton scope the
   * component keeps the first DAO this returns.
   */
  public static AccountDao provideAccountDao(DatabaseModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDao(database));
  }
}
