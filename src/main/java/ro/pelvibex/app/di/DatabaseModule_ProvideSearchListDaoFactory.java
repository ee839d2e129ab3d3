/*
 * Produces a SuggestionDao from the Database by delegating to DatabaseModule.provideSearchListDao.
 * Construction only records the module and provider; the work happens in get(), which resolves the
 * Database and runs the module method each time it is called.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.SuggestionDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideSearchListDaoFactory implements Factory<SuggestionDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideSearchListDaoFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SuggestionDao get() {
    return provideSearchListDao(module, databaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical arguments and no extra checks.
   */
  public static DatabaseModule_ProvideSearchListDaoFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideSearchListDaoFactory(module, databaseProvider);
  }

  public static SuggestionDao provideSearchListDao(DatabaseModule instance, Database database) {
    // A null result is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchListDao(database));
  }
}
