/*
 * Supplies the OrderDao binding. get() obtains the Database from databaseProvider and passes it,
 * with the module, to the static provideCartDao, which delegates to
 * DatabaseModule.provideCartDao(database).
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.OrderDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideCartDaoFactory implements Factory<OrderDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideCartDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderDao get() {
    return provideCartDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCartDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideCartDaoFactory(module, databaseProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException here, so injection fails at once
   * instead of leaving a null DAO; singleton scope keeps the first DAO returned.
   */
  public static OrderDao provideCartDao(DatabaseModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartDao(database));
  }
}
