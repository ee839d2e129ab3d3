/*
 * Supplies the Database for injection from two inputs, the application Context and a
 * DBEncryptionService. get() resolves both providers, context first, then passes them with the
 * module to the static provideDatabase, which calls DatabaseModule.provideDatabase and rejects
 * null. With singleton scope the component builds the database once, and every DAO factory here
 * draws on that one instance.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.security.DBEncryptionService;
import ro.pelvibex.app.data.sources.local.Database;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<Database> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved only inside get(); because the encryption service binding is unscoped, the database
   * receives a service made for this call.
   */
  private final Provider<DBEncryptionService> dbEncryptionServiceProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider, Provider<DBEncryptionService> dbEncryptionServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbEncryptionServiceProvider = dbEncryptionServiceProvider;
  }

  @Override
  public Database get() {
    return provideDatabase(module, contextProvider.get(), dbEncryptionServiceProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider, Provider<DBEncryptionService> dbEncryptionServiceProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider, dbEncryptionServiceProvider);
  }

  public static Database provideDatabase(DatabaseModule instance, Context context, DBEncryptionService dbEncryptionService) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, dbEncryptionService));
  }
}
