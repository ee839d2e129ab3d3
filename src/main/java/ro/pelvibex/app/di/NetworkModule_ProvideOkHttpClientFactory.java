/*
 * Builds the OkHttpClient for the graph from NetworkModule, an ApiAuthInterceptor and a
 * HeadersInterceptor. The constructor only stores the module and the two providers. get() resolves
 * both providers at call time and passes the instances to the static provideOkHttpClient, which
 * calls the module and fails on a null result. The Singleton scope metadata records that the
 * binding is meant to be held once per component, but this class keeps no cached client of its
 * own.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ro.pelvibex.app.data.sources.remote.config.ApiAuthInterceptor;
import ro.pelvibex.app.data.sources.remote.config.HeadersInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<ApiAuthInterceptor> apiAuthInterceptorProvider;

  private final Provider<HeadersInterceptor> headersInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<ApiAuthInterceptor> apiAuthInterceptorProvider,
      Provider<HeadersInterceptor> headersInterceptorProvider) {
    this.module = module;
    this.apiAuthInterceptorProvider = apiAuthInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptors are fetched in argument order, auth first and then headers, and each call
    // asks both providers again rather than reusing earlier instances.
    return provideOkHttpClient(module, apiAuthInterceptorProvider.get(), headersInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<ApiAuthInterceptor> apiAuthInterceptorProvider,
      Provider<HeadersInterceptor> headersInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, apiAuthInterceptorProvider, headersInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      ApiAuthInterceptor apiAuthInterceptor, HeadersInterceptor headersInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(apiAuthInterceptor, headersInterceptor));
  }
}
