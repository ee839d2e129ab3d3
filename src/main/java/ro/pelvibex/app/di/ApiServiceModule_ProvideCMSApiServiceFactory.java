/*
 * Supplies CMSApiService to the injection graph, built by ApiServiceModule from the Retrofit that
 * retrofitProvider gives.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ro.pelvibex.app.data.sources.remote.CMSApiService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApiServiceModule_ProvideCMSApiServiceFactory implements Factory<CMSApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideCMSApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CMSApiService get() {
    // Each call asks retrofitProvider for a Retrofit and calls the module again; no result is kept
    // in this factory.
    return provideCMSApiService(module, retrofitProvider.get());
  }

  /**
   * Only wraps the module and provider; nothing is resolved until get is called.
   */
  public static ApiServiceModule_ProvideCMSApiServiceFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideCMSApiServiceFactory(module, retrofitProvider);
  }

  public static CMSApiService provideCMSApiService(ApiServiceModule instance, Retrofit retrofit) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCMSApiService(retrofit));
  }
}
