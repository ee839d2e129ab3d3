/*
 * Builds MaxAllowedQuantityUseCase, whose only dependency is a text mapping repository. create()
 * stores the provider, and get() resolves it and passes the result to newInstance, which calls the
 * constructor.
 */
package ro.pelvibex.app.ui.addToCart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaxAllowedQuantityUseCase_Factory implements Factory<MaxAllowedQuantityUseCase> {
  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  public MaxAllowedQuantityUseCase_Factory(
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
  }

  @Override
  public MaxAllowedQuantityUseCase get() {
    // Resolves the repository again on each call and returns a new use case every time.
    return newInstance(textMappingRepositoryProvider.get());
  }

  public static MaxAllowedQuantityUseCase_Factory create(
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    return new MaxAllowedQuantityUseCase_Factory(textMappingRepositoryProvider);
  }

  /**
   * Static so other factories can build the use case from a repository they already hold.
   */
  public static MaxAllowedQuantityUseCase newInstance(
      TextMappingRepository textMappingRepository) {
    return new MaxAllowedQuantityUseCase(textMappingRepository);
  }
}
