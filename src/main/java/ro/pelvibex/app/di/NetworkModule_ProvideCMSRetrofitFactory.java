/*
 * Builds the Retrofit returned by NetworkModule.provideCMSRetrofit, feeding it an OkHttpClient, a
 * DataStoreManager and a Gson, each resolved from its own provider. get() resolves all three,
 * passes them to the module and null-checks the Retrofit; the static provideCMSRetrofit does the
 * same for callers with resolved arguments.
 */
package ro.pelvibex.app.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ro.pelvibex.app.data.sources.local.DataStoreManager;

/**
 * Retrofit is bound under a javax.inject.Named qualifier, so consumers must request it by that
 * name; the name itself is not recorded in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideCMSRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<DataStoreManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideCMSRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<DataStoreManager> managerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is resolved first, then the manager,
    // then Gson, before the module runs.
    return provideCMSRetrofit(module, clientProvider.get(), managerProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideCMSRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<DataStoreManager> managerProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideCMSRetrofitFactory(module, clientProvider, managerProvider, gsonProvider);
  }

  public static Retrofit provideCMSRetrofit(NetworkModule instance, OkHttpClient client,
      DataStoreManager manager, Gson gson) {
    // A null Retrofit from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCMSRetrofit(client, manager, gson));
  }
}
