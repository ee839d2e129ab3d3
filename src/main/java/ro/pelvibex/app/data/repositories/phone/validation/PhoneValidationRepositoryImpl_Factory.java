/*
 * Creates PhoneValidationRepositoryImpl objects for Dagger from a single ApiService provider.
 * get() asks the provider for a value on every call and passes it to newInstance, so each call
 * yields a new repository and nothing is cached.
 */
package ro.pelvibex.app.data.repositories.phone.validation;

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
    "rawtypes"
})
public final class PhoneValidationRepositoryImpl_Factory implements Factory<PhoneValidationRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public PhoneValidationRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PhoneValidationRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  // Returns a new factory per call. The provider is stored unchecked and is first used in get().
  public static PhoneValidationRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new PhoneValidationRepositoryImpl_Factory(apiServiceProvider);
  }

  public static PhoneValidationRepositoryImpl newInstance(ApiService apiService) {
    return new PhoneValidationRepositoryImpl(apiService);
  }
}
