/*
 * Builds an OkHttpClient from a NetworkModule and two interceptors. The interceptors come through
 * providers, so they are resolved only when get() runs. The static provideOkHttpClient then passes
 * both to the module and rejects a null result, so dependents never see a missing client.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ro.pelvibex.app.data.sources.remote.config.ApiAuthInterceptor;
import ro.pelvibex.app.data.sources.remote.config.HeadersInterceptor;

@DaggerGenerated
public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies the ApiAuthInterceptor; it is read on every get(), not at construction.
   */
  private final Provider<ApiAuthInterceptor> interceptorProvider;

  private final Provider<HeadersInterceptor> headersInterceptorProvider;

  public ApiServiceModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<ApiAuthInterceptor> interceptorProvider,
      Provider<HeadersInterceptor> headersInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() calls the module again with the interceptors from their providers. Any caching
    // comes from the component, not this class.
    return provideOkHttpClient(module, interceptorProvider.get(), headersInterceptorProvider.get());
  }

  public static ApiServiceModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<ApiAuthInterceptor> interceptorProvider,
      Provider<HeadersInterceptor> headersInterceptorProvider) {
    return new ApiServiceModule_ProvideOkHttpClientFactory(module, interceptorProvider,
        headersInterceptorProvider);
  }

  /**
   * Static so the client can be built from ready-made arguments without a factory; a null from the
   * module throws NullPointerException here.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      ApiAuthInterceptor interceptor, HeadersInterceptor headersInterceptor) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideOkHttpClient(interceptor, headersInterceptor));
  }
}
