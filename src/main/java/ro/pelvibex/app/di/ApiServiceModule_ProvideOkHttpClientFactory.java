package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ro.pelvibex.app.data.sources.remote.config.ApiAuthInterceptor;

@DaggerGenerated
public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<ApiAuthInterceptor> interceptorProvider;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module,
      Provider<ApiAuthInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() calls the module again with the interceptor from its provider. Any caching comes
    // from the component, not this class.
    return provideOkHttpClient(module, interceptorProvider.get());
  }

  public static ApiServiceModule_ProvideOkHttpClientFactory create(ApiServiceModule module,
      Provider<ApiAuthInterceptor> interceptorProvider) {
    return new ApiServiceModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiServiceModule instance,
      ApiAuthInterceptor interceptor) {
    // A null client from the module throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(interceptor));
  }
}
