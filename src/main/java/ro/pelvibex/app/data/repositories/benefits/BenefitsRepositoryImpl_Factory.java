/*
 * Supplies BenefitsRepositoryImpl objects that depend only on ApiService. get asks the single
 * provider for a service on each call and builds a new repository from it. create gives a new
 * factory each time.
 */
package ro.pelvibex.app.data.repositories.benefits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.remote.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BenefitsRepositoryImpl_Factory implements Factory<BenefitsRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public BenefitsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BenefitsRepositoryImpl get() {
    // A failure in apiServiceProvider.get propagates out of this method, and no repository is
    // built.
    return newInstance(apiServiceProvider.get());
  }

  public static BenefitsRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new BenefitsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static BenefitsRepositoryImpl newInstance(ApiService apiService) {
    return new BenefitsRepositoryImpl(apiService);
  }
}
