/*
 * Supplies FavoriteCodeDao for injection. It resolves the Database through databaseProvider and
 * passes it to DatabaseModule.provideFavoriteCodeDao via the static provideFavoriteCodeDao, which
 * throws if the DAO is null.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.FavoriteCodeDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideFavoriteCodeDaoFactory implements Factory<FavoriteCodeDao> {
  private final DatabaseModule module;

  /**
   * Kept as a Provider so that building the database waits until get() runs; the DAO's lifetime
   * then follows the singleton scope, one instance per component.
   */
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideFavoriteCodeDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteCodeDao get() {
    return provideFavoriteCodeDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideFavoriteCodeDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideFavoriteCodeDaoFactory(module, databaseProvider);
  }

  public static FavoriteCodeDao provideFavoriteCodeDao(DatabaseModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteCodeDao(database));
  }
}
