/*
 * Supplies GroupCartContentUseCase objects from three providers: text mappings, resources and the
 * account repository. Construction waits until get, which resolves all three providers in that
 * order and passes the results by position to newInstance. create accepts providers, and
 * newInstance accepts ready-made dependencies.
 */
package ro.pelvibex.app.data.usecase.group.products;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;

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
public final class GroupCartContentUseCase_Factory implements Factory<GroupCartContentUseCase> {
  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public GroupCartContentUseCase_Factory(
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // Assignment only; no provider is called until get.
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GroupCartContentUseCase get() {
    // Resolves the providers in order (text mappings, then resources, then account repository) and
    // returns a new GroupCartContentUseCase for each call.
    return newInstance(textMappingRepositoryProvider.get(), resourcesProviderProvider.get(), accountRepositoryProvider.get());
  }

  // Returns a new factory each time; nothing is cached between calls to create.
  public static GroupCartContentUseCase_Factory create(
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GroupCartContentUseCase_Factory(textMappingRepositoryProvider, resourcesProviderProvider, accountRepositoryProvider);
  }

  // Builds directly from ready dependencies, in the same argument order as the class constructor,
  // so a caller can skip providers entirely.
  public static GroupCartContentUseCase newInstance(
      TextMappingRepository textMappingRepository, ResourcesProvider resourcesProvider,
      AccountRepository accountRepository) {
    return new GroupCartContentUseCase(textMappingRepository, resourcesProvider, accountRepository);
  }
}
