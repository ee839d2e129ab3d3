/*
 * Resolves a StaticContentDao by fetching the Database from its provider and passing it to
 * DatabaseModule.provideStaticContentDao, then rejecting a null result. The static
 * provideStaticContentDao can be called without a factory instance when the module and Database
 * are already at hand.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.StaticContentDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideStaticContentDaoFactory implements Factory<StaticContentDao> {
  private final DatabaseModule module;

  /**
   * Queried only inside get().
   */
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideStaticContentDaoFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StaticContentDao get() {
    // No result is cached, so two get() calls run the module method twice.
    return provideStaticContentDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideStaticContentDaoFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideStaticContentDaoFactory(module, databaseProvider);
  }

  public static StaticContentDao provideStaticContentDao(DatabaseModule instance, Database database) {
    // checkNotNullFromProvides throws NullPointerException on a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideStaticContentDao(database));
  }
}
