/*
 * Creates an SSEDataSource around an ApiService by calling its constructor. The metadata records
 * no scope, so the binding is unscoped, and each get() resolves the ApiService provider and builds
 * a new SSEDataSource.
 */
package ro.pelvibex.app.tools.sse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SSEDataSource_Factory implements Factory<SSEDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public SSEDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SSEDataSource get() {
    return newInstance(apiServiceProvider.get());
  }

  public static SSEDataSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SSEDataSource_Factory(apiServiceProvider);
  }

  public static SSEDataSource newInstance(ApiService apiService) {
    return new SSEDataSource(apiService);
  }
}
