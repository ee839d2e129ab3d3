/*
 * Supplies CookieConsentDao through DatabaseModule.provideCookiesConsentDao. get() resolves the
 * Database and hands it, with the module, to the static method of the same name, which throws a
 * NullPointerException if the module returns null.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.CookieConsentDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideCookiesConsentDaoFactory implements Factory<CookieConsentDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideCookiesConsentDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CookieConsentDao get() {
    return provideCookiesConsentDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCookiesConsentDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideCookiesConsentDaoFactory(module, databaseProvider);
  }

  /**
   * Usable without a factory instance when a Database is already resolved; the singleton scope
   * metadata means the component keeps the DAO from the first call.
   */
  public static CookieConsentDao provideCookiesConsentDao(DatabaseModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookiesConsentDao(database));
  }
}
