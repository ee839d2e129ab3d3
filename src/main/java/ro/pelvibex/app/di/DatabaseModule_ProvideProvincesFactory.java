/*
 * Wires DatabaseModule.provideProvinces into the injection graph as the source of ProvincesDao.
 * get() resolves the Database, calls the module and null-checks the result; nothing is retained
 * between calls, so this class alone does not make the DAO a single instance.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.ProvincesDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideProvincesFactory implements Factory<ProvincesDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideProvincesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProvincesDao get() {
    // The Database is obtained before the module runs, so an exception thrown by the Database
    // provider surfaces here and the module method is never called.
    return provideProvinces(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideProvincesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideProvincesFactory(module, databaseProvider);
  }

  public static ProvincesDao provideProvinces(DatabaseModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideProvinces(database));
  }
}
