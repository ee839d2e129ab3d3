/*
 * Makes TextMappingDao injectable by routing DatabaseModule.provideTextMappingDao through a
 * Provider-based factory. get() resolves the Database, invokes the module and null-checks the DAO;
 * the static method carries the same call for callers holding a Database directly.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao;

/**
 * These annotations do not change what this class does at runtime; the empty qualifier means the
 * DAO binding carries no qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideTextMappingDaoFactory implements Factory<TextMappingDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideTextMappingDaoFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TextMappingDao get() {
    return provideTextMappingDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTextMappingDaoFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideTextMappingDaoFactory(module, databaseProvider);
  }

  public static TextMappingDao provideTextMappingDao(DatabaseModule instance, Database database) {
    // Null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideTextMappingDao(database));
  }
}
