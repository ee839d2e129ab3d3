/*
 * Sets GetExtraDataSplashWorker's configRepository and productCategoryRepository fields from two
 * providers. injectMembers fills both in order, fetching each value at call time. The two static
 * methods let GetExtraDataSplashWorker_Factory assign each field on a freshly built worker without
 * creating an injector.
 */
package ro.pelvibex.app.data.workers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository;
import ro.pelvibex.app.data.repositories.config.ConfigRepository;

@QualifierMetadata
@DaggerGenerated
public final class GetExtraDataSplashWorker_MembersInjector implements MembersInjector<GetExtraDataSplashWorker> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ProductCategoryRepository> productCategoryRepositoryProvider;

  public GetExtraDataSplashWorker_MembersInjector(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.productCategoryRepositoryProvider = productCategoryRepositoryProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached.
   */
  public static MembersInjector<GetExtraDataSplashWorker> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider) {
    return new GetExtraDataSplashWorker_MembersInjector(configRepositoryProvider, productCategoryRepositoryProvider);
  }

  @Override
  public void injectMembers(GetExtraDataSplashWorker instance) {
    // Each call pulls new values from the providers, so calling it again replaces both fields.
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectProductCategoryRepository(instance, productCategoryRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which requires the field to be visible within the package; the
   * annotation names the target field.
   */
  @InjectedFieldSignature("ro.pelvibex.app.data.workers.GetExtraDataSplashWorker.configRepository")
  public static void injectConfigRepository(GetExtraDataSplashWorker instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * Follows the same pattern as injectConfigRepository, for the product category field.
   */
  @InjectedFieldSignature("ro.pelvibex.app.data.workers.GetExtraDataSplashWorker.productCategoryRepository")
  public static void injectProductCategoryRepository(GetExtraDataSplashWorker instance,
      ProductCategoryRepository productCategoryRepository) {
    instance.productCategoryRepository = productCategoryRepository;
  }
}
