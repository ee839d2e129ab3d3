/*
 * Builds an OrderDetailsDao for injection: get() asks the Database provider for a value on each
 * call and hands it to DatabaseModule.provideOrderDetailDao. No DAO is stored here, so repeated
 * get() calls invoke the module method again.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao;

/**
 * The Singleton scope is only recorded as metadata; this class itself does no caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideOrderDetailDaoFactory implements Factory<OrderDetailsDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideOrderDetailDaoFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderDetailsDao get() {
    return provideOrderDetailDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideOrderDetailDaoFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideOrderDetailDaoFactory(module, databaseProvider);
  }

  public static OrderDetailsDao provideOrderDetailDao(DatabaseModule instance, Database database) {
    // A null return from the module method is rejected with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDetailDao(database));
  }
}
