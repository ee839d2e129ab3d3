/*
 * Supplies DBEncryptionService for injection. get() resolves the application Context from
 * contextProvider and passes it, with the module, to the static provideDBEncryptionService. That
 * method calls DatabaseModule.provideDBEncryptionService(context) and rejects a null result with a
 * NullPointerException.
 */
package ro.pelvibex.app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.security.DBEncryptionService;

/**
 * The scope metadata names no scope, unlike the other bindings here, so each request for this
 * service runs get() and the module method again.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseModule_ProvideDBEncryptionServiceFactory implements Factory<DBEncryptionService> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDBEncryptionServiceFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DBEncryptionService get() {
    return provideDBEncryptionService(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDBEncryptionServiceFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDBEncryptionServiceFactory(module, contextProvider);
  }

  public static DBEncryptionService provideDBEncryptionService(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDBEncryptionService(context));
  }
}
