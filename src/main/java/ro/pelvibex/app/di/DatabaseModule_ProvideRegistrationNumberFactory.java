/*
 * Supplies a RegistrationNumberDao by handing the Database, fetched from its provider on demand,
 * to DatabaseModule.provideRegistrationNumber. The static provideRegistrationNumber holds the
 * actual call plus a null check, and get() goes through it too, so the null rule applies on either
 * path.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.RegistrationNumberDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideRegistrationNumberFactory implements Factory<RegistrationNumberDao> {
  /**
   * Needed because the provide method is an instance method of the module.
   */
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideRegistrationNumberFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RegistrationNumberDao get() {
    return provideRegistrationNumber(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideRegistrationNumberFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideRegistrationNumberFactory(module, databaseProvider);
  }

  public static RegistrationNumberDao provideRegistrationNumber(DatabaseModule instance,
      Database database) {
    // Returning null from the module method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationNumber(database));
  }
}
