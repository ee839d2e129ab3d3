/*
 * Provides the TokenDao by asking DatabaseModule to build it from the Database. Every get()
 * resolves the Database from its provider, calls provideTokenDao on the stored module, and returns
 * the null-checked result without keeping it.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.TokenDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideTokenDaoFactory implements Factory<TokenDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  /**
   * Both arguments are stored as they are; the constructor resolves nothing.
   */
  public DatabaseModule_ProvideTokenDaoFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TokenDao get() {
    // Resolving the provider here means the Database is requested only when a TokenDao is.
    return provideTokenDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTokenDaoFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideTokenDaoFactory(module, databaseProvider);
  }

  public static TokenDao provideTokenDao(DatabaseModule instance, Database database) {
    // A null TokenDao from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenDao(database));
  }
}
