/*
 * Builds GetExtraDataSplashWorker instances. get constructs the worker from the Context and
 * WorkerParameters, then fills its configRepository and productCategoryRepository fields from the
 * two held providers, in that order. Both fields are set only after the constructor returns, so
 * neither is available inside it.
 */
package ro.pelvibex.app.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository;
import ro.pelvibex.app.data.repositories.config.ConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetExtraDataSplashWorker_Factory {
  /**
   * Providers are kept rather than repositories, so each get call asks for both repositories
   * again.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ProductCategoryRepository> productCategoryRepositoryProvider;

  public GetExtraDataSplashWorker_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.productCategoryRepositoryProvider = productCategoryRepositoryProvider;
  }

  public GetExtraDataSplashWorker get(Context context, WorkerParameters params) {
    GetExtraDataSplashWorker instance = newInstance(context, params);
    // The config repository is set before the category repository; both are in place before get
    // returns the worker.
    GetExtraDataSplashWorker_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    GetExtraDataSplashWorker_MembersInjector.injectProductCategoryRepository(instance, productCategoryRepositoryProvider.get());
    return instance;
  }

  public static GetExtraDataSplashWorker_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider) {
    return new GetExtraDataSplashWorker_Factory(configRepositoryProvider, productCategoryRepositoryProvider);
  }

  /**
   * Constructs without injecting; a caller using this directly must set both repository fields
   * itself.
   */
  public static GetExtraDataSplashWorker newInstance(Context context, WorkerParameters params) {
    return new GetExtraDataSplashWorker(context, params);
  }
}
