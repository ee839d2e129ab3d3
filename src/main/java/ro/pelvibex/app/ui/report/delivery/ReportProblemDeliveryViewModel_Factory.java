/*
 * Builds ReportProblemDeliveryViewModel for Dagger: the factory stores a TextMappingRepository
 * provider, and each get call asks that provider for a repository and passes it to newInstance.
 * create only wraps the provider and builds nothing yet, while newInstance lets a caller supply a
 * repository directly.
 */
package ro.pelvibex.app.ui.report.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportProblemDeliveryViewModel_Factory implements Factory<ReportProblemDeliveryViewModel> {
  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  public ReportProblemDeliveryViewModel_Factory(
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
  }

  @Override
  public ReportProblemDeliveryViewModel get() {
    // Nothing is cached here, so every call yields a new view model; the repository's lifetime
    // depends on how its provider is scoped.
    return newInstance(textMappingRepositoryProvider.get());
  }

  public static ReportProblemDeliveryViewModel_Factory create(
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    return new ReportProblemDeliveryViewModel_Factory(textMappingRepositoryProvider);
  }

  public static ReportProblemDeliveryViewModel newInstance(
      TextMappingRepository textMappingRepository) {
    return new ReportProblemDeliveryViewModel(textMappingRepository);
  }
}
