/*
 * Supplies AnnouncementDao for injection. get() pulls the Database out of databaseProvider and
 * forwards it, with the module, to the static provideAnnouncementDao. That method calls
 * DatabaseModule.provideAnnouncementDao(database) and turns a null result into a
 * NullPointerException.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.Database;
import ro.pelvibex.app.data.sources.local.dao.AnnouncementDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideAnnouncementDaoFactory implements Factory<AnnouncementDao> {
  private final DatabaseModule module;

  /**
   * Stored as a Provider so the factory can exist before the Database does; the database is
   * resolved only when get() runs, and under singleton scope that happens once.
   */
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideAnnouncementDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnnouncementDao get() {
    return provideAnnouncementDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAnnouncementDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideAnnouncementDaoFactory(module, databaseProvider);
  }

  public static AnnouncementDao provideAnnouncementDao(DatabaseModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnnouncementDao(database));
  }
}
