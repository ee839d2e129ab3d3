/*
 * Creates IntroRepositoryImpl objects from a CMSApiService provider, unlike the factories here
 * that use ApiService. The constructor and create() store the provider, and it is queried only
 * inside get().
 */
package ro.pelvibex.app.data.repositories.intro;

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
public final class IntroRepositoryImpl_Factory implements Factory<IntroRepositoryImpl> {
  private final Provider<CMSApiService> cmsApiServiceProvider;

  public IntroRepositoryImpl_Factory(Provider<CMSApiService> cmsApiServiceProvider) {
    this.cmsApiServiceProvider = cmsApiServiceProvider;
  }

  @Override
  public IntroRepositoryImpl get() {
    // Each get() builds a new repository via newInstance around whatever the CMS provider returns
    // at that moment.
    return newInstance(cmsApiServiceProvider.get());
  }

  public static IntroRepositoryImpl_Factory create(
      Provider<CMSApiService> cmsApiServiceProvider) {
    return new IntroRepositoryImpl_Factory(cmsApiServiceProvider);
  }

  public static IntroRepositoryImpl newInstance(CMSApiService cmsApiService) {
    return new IntroRepositoryImpl(cmsApiService);
  }
}
