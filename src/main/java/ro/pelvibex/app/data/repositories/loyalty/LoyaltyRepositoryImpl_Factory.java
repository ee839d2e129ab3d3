/*
 * Builds LoyaltyRepositoryImpl from a CMSApiService provider, in the same shape as the intro
 * factory. The constructor and create() only store the provider, and get() resolves it and
 * delegates to newInstance.
 */
package ro.pelvibex.app.data.repositories.loyalty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.remote.CMSApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyRepositoryImpl_Factory implements Factory<LoyaltyRepositoryImpl> {
  private final Provider<CMSApiService> cmsApiServiceProvider;

  public LoyaltyRepositoryImpl_Factory(Provider<CMSApiService> cmsApiServiceProvider) {
    this.cmsApiServiceProvider = cmsApiServiceProvider;
  }

  @Override
  public LoyaltyRepositoryImpl get() {
    // A new repository object is made on every call, since nothing here keeps the previous result.
    return newInstance(cmsApiServiceProvider.get());
  }

  public static LoyaltyRepositoryImpl_Factory create(
      Provider<CMSApiService> cmsApiServiceProvider) {
    return new LoyaltyRepositoryImpl_Factory(cmsApiServiceProvider);
  }

  public static LoyaltyRepositoryImpl newInstance(CMSApiService cmsApiService) {
    return new LoyaltyRepositoryImpl(cmsApiService);
  }
}
