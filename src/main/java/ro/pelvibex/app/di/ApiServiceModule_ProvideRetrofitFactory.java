/*
 * Produces the Retrofit instance from NetworkModule, combining an OkHttpClient and a
 * DataStoreManager from providers with a Gson the module makes on the spot. get() resolves both
 * providers and then goes through the static provideRetrofit, which can also be called directly
 * with arguments already in hand.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ro.pelvibex.app.data.sources.local.DataStoreManager;

@DaggerGenerated
public final class ApiServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<DataStoreManager> managerProvider;

  public ApiServiceModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<DataStoreManager> managerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is read before the manager provider; if either throws, the module is
    // never reached.
    return provideRetrofit(module, clientProvider.get(), managerProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<DataStoreManager> managerProvider) {
    return new ApiServiceModule_ProvideRetrofitFactory(module, clientProvider, managerProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient client,
      DataStoreManager manager) {
    // A null Retrofit from the module throws here. The module's Gson is unscoped, so a fresh one
    // is built for it.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGeneralRetrofit(client, manager, instance.provideGson()));
  }
}
