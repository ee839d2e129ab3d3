/*
 * Supplies the Retrofit from NetworkModule.provideGeneralRetrofit, built from an OkHttpClient, a
 * DataStoreManager and a Gson drawn from separate providers. It takes the same inputs and Named
 * qualifier as the CMS Retrofit factory and differs only in which module method it calls, so any
 * difference between the two Retrofit instances comes from the module.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideGeneralRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Passed to the module alongside the client; how it is used is decided inside
   * provideGeneralRetrofit.
   */
  private final Provider<DataStoreManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGeneralRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<DataStoreManager> managerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three providers in argument order and runs the module again; no
    // Retrofit is kept here.
    return provideGeneralRetrofit(module, clientProvider.get(), managerProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideGeneralRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<DataStoreManager> managerProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGeneralRetrofitFactory(module, clientProvider, managerProvider, gsonProvider);
  }

  public static Retrofit provideGeneralRetrofit(NetworkModule instance, OkHttpClient client,
      DataStoreManager manager, Gson gson) {
    // NullPointerException is thrown if provideGeneralRetrofit returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralRetrofit(client, manager, gson));
  }
}
