/*
 * Supplies TextMappingApi to the injection graph by passing a Retrofit instance to
 * ApiServiceModule.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ro.pelvibex.app.data.sources.remote.TextMappingApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApiServiceModule_ProvideTextMappingApiFactory implements Factory<TextMappingApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideTextMappingApiFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TextMappingApi get() {
    // Resolves retrofitProvider and calls the module on every get; this class keeps no instance
    // between calls.
    return provideTextMappingApi(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideTextMappingApiFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideTextMappingApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so it can be called with an explicit module and Retrofit without going through the
   * providers. It throws NullPointerException if the module returns null.
   */
  public static TextMappingApi provideTextMappingApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTextMappingApi(retrofit));
  }
}
