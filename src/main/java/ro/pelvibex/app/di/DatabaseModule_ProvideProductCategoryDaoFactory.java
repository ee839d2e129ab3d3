/*
 * Provides ProductCategoryDao instances by asking the held DatabaseModule to derive one from the
 * Database. Each get() resolves the Database provider first and then calls the module, with no
 * memoization at this level.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.ProductCategoryDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideProductCategoryDaoFactory implements Factory<ProductCategoryDao> {
  /**
   * The module instance is kept because provideProductCategoryDao is called on it, not statically.
   */
  private final DatabaseModule module;

  /**
   * Held as a Provider so the Database is looked up only when a DAO is requested.
   */
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideProductCategoryDaoFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductCategoryDao get() {
    return provideProductCategoryDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideProductCategoryDaoFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideProductCategoryDaoFactory(module, databaseProvider);
  }

  public static ProductCategoryDao provideProductCategoryDao(DatabaseModule instance,
      Database database) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideProductCategoryDao(database));
  }
}
