/*
 * Builds SSEManagerImpl from an AccountRepository, an SSEDataSource, an ApiService and a
 * CoroutineDispatcherProvider. Each dependency is stored as a provider and resolved only inside
 * get(), so constructing the factory never builds the dependencies themselves. The empty scope
 * metadata leaves the binding unscoped, so every get() produces a new manager. Because the
 * SSEDataSource binding is also unscoped, each manager may receive its own data source.
 */
package ro.pelvibex.app.tools.sse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.sources.remote.ApiService;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SSEManagerImpl_Factory implements Factory<SSEManagerImpl> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SSEDataSource> sseDataSourceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProviderProvider;

  public SSEManagerImpl_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SSEDataSource> sseDataSourceProvider, Provider<ApiService> apiServiceProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProviderProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sseDataSourceProvider = sseDataSourceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SSEManagerImpl get() {
    // The provider calls follow the constructor's parameter order, and newInstance takes the same
    // four arguments. The argument order here, in newInstance and in the SSEManagerImpl
    // constructor must stay in step.
    return newInstance(accountRepositoryProvider.get(), sseDataSourceProvider.get(), apiServiceProvider.get(), dispatcherProviderProvider.get());
  }

  public static SSEManagerImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SSEDataSource> sseDataSourceProvider, Provider<ApiService> apiServiceProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProviderProvider) {
    return new SSEManagerImpl_Factory(accountRepositoryProvider, sseDataSourceProvider, apiServiceProvider, dispatcherProviderProvider);
  }

  public static SSEManagerImpl newInstance(AccountRepository accountRepository,
      SSEDataSource sseDataSource, ApiService apiService,
      CoroutineDispatcherProvider dispatcherProvider) {
    return new SSEManagerImpl(accountRepository, sseDataSource, apiService, dispatcherProvider);
  }
}
