/*
 * Builds NewsletterConfirmationViewModel instances from a TextMappingRepository provider. The
 * constructor and create only store the provider, and get pulls a repository from it on each call
 * and hands it to newInstance.
 */
package ro.pelvibex.app.ui.newsletter.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NewsletterConfirmationViewModel_Factory implements Factory<NewsletterConfirmationViewModel> {
  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  public NewsletterConfirmationViewModel_Factory(
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
  }

  @Override
  public NewsletterConfirmationViewModel get() {
    // Asks the provider again on every call, so each call yields a new view model, and the
    // provider's binding decides whether the repository is shared.
    return newInstance(textMappingRepositoryProvider.get());
  }

  public static NewsletterConfirmationViewModel_Factory create(
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    return new NewsletterConfirmationViewModel_Factory(textMappingRepositoryProvider);
  }

  // Skips providers entirely for callers that already hold a repository.
  public static NewsletterConfirmationViewModel newInstance(
      TextMappingRepository textMappingRepository) {
    return new NewsletterConfirmationViewModel(textMappingRepository);
  }
}
