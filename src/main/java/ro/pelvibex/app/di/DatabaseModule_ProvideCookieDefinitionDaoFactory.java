/*
 * Supplies CookieDefinitionDao for injection. The factory holds the module and a Database
 * provider. get() resolves the database and calls the static provideCookieDefinitionDao, which
 * delegates to DatabaseModule.provideCookieDefinitionDao and rejects a null DAO with a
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
import ro.pelvibex.app.data.sources.local.dao.CookieDefinitionDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideCookieDefinitionDaoFactory implements Factory<CookieDefinitionDao> {
  private final DatabaseModule module;

  /**
   * Not resolved in the constructor: the database is fetched only when get() runs, so creating
   * this factory does not build it, and with singleton scope get() runs once.
   */
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideCookieDefinitionDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CookieDefinitionDao get() {
    return provideCookieDefinitionDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCookieDefinitionDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideCookieDefinitionDaoFactory(module, databaseProvider);
  }

  public static CookieDefinitionDao provideCookieDefinitionDao(DatabaseModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieDefinitionDao(database));
  }
}
