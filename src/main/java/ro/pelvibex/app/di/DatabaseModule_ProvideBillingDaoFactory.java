/*
 * Supplies BillingDao for injection from the shared Database. get() resolves the database, then
 * the static provideBillingDao asks DatabaseModule.provideBillingDao for the DAO and throws if it
 * comes back null.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.BillingDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideBillingDaoFactory implements Factory<BillingDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideBillingDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BillingDao get() {
    return provideBillingDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideBillingDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideBillingDaoFactory(module, databaseProvider);
  }

  /**
   * Public and static, so the component can call the module method directly with a Database it
   * already holds and skip the factory object; the null check applies either way.
   */
  public static BillingDao provideBillingDao(DatabaseModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingDao(database));
  }
}
