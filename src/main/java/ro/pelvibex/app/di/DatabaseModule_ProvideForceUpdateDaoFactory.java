/*
 * Supplies an UpdateAppDao to the dependency graph by resolving the Database from its provider and
 * passing it to DatabaseModule.provideForceUpdateDao. get() repeats that on every call and keeps
 * no instance, while the static method serves callers that already hold a Database.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.UpdateAppDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideForceUpdateDaoFactory implements Factory<UpdateAppDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideForceUpdateDaoFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UpdateAppDao get() {
    // The provider is only queried here, so constructing the factory does not touch the Database
    // binding.
    return provideForceUpdateDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideForceUpdateDaoFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideForceUpdateDaoFactory(module, databaseProvider);
  }

  public static UpdateAppDao provideForceUpdateDao(DatabaseModule instance, Database database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // DAO fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideForceUpdateDao(database));
  }
}
