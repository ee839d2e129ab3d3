/*
 * Supplies the DataStoreManager for injection: get() resolves a Context from contextProvider and
 * passes it, with the module, to provideDataStoreManager, which calls
 * DataStoreManagerModule.provideDataStoreManager(context). The qualifier metadata records that
 * this Context is the application context, and the singleton scope means one manager is shared.
 */
package ro.pelvibex.app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.DataStoreManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataStoreManagerModule_ProvideDataStoreManagerFactory implements Factory<DataStoreManager> {
  private final DataStoreManagerModule module;

  /**
   * Held as a Provider so the Context is resolved only when get() builds a manager, not when the
   * factory is created.
   */
  private final Provider<Context> contextProvider;

  public DataStoreManagerModule_ProvideDataStoreManagerFactory(DataStoreManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreManager get() {
    return provideDataStoreManager(module, contextProvider.get());
  }

  public static DataStoreManagerModule_ProvideDataStoreManagerFactory create(DataStoreManagerModule module, Provider<Context> contextProvider) {
    return new DataStoreManagerModule_ProvideDataStoreManagerFactory(module, contextProvider);
  }

  public static DataStoreManager provideDataStoreManager(DataStoreManagerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStoreManager(context));
  }
}
