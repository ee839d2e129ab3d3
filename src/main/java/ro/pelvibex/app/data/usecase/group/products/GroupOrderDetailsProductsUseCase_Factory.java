/*
 * Supplies GroupOrderDetailsProductsUseCase objects from a TextMappingRepository provider and a
 * ResourcesProvider provider. Unlike the cart grouping factories, it takes no account repository.
 * get resolves both providers and passes them to newInstance, so a new instance is built on each
 * call.
 */
package ro.pelvibex.app.data.usecase.group.products;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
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
public final class GroupOrderDetailsProductsUseCase_Factory implements Factory<GroupOrderDetailsProductsUseCase> {
  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  // The doubled word in the name comes from holding a provider of the ResourcesProvider type.
  private final Provider<ResourcesProvider> resourcesProviderProvider;

  public GroupOrderDetailsProductsUseCase_Factory(
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public GroupOrderDetailsProductsUseCase get() {
    // Resolves text mappings first, then resources, matching the constructor, and yields a new
    // object per call.
    return newInstance(textMappingRepositoryProvider.get(), resourcesProviderProvider.get());
  }

  public static GroupOrderDetailsProductsUseCase_Factory create(
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    return new GroupOrderDetailsProductsUseCase_Factory(textMappingRepositoryProvider, resourcesProviderProvider);
  }

  // Direct construction for callers that already hold both dependencies, bypassing the providers.
  public static GroupOrderDetailsProductsUseCase newInstance(
      TextMappingRepository textMappingRepository, ResourcesProvider resourcesProvider) {
    return new GroupOrderDetailsProductsUseCase(textMappingRepository, resourcesProvider);
  }
}
