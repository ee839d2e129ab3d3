/*
 * Supplies GroupCartProductsUseCase objects from four providers: text mappings, the account
 * repository, resources and a GetCartRecommendedProductsUseCase. The last dependency is itself a
 * use case, so resolving it may build a further object, such as the one
 * GetCartRecommendedProductsUseCase_Factory returns. get resolves all four in order and passes
 * them to newInstance, which calls the constructor; create and the constructor only store
 * providers.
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
import ro.pelvibex.app.data.usecase.GetCartRecommendedProductsUseCase;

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
public final class GroupCartProductsUseCase_Factory implements Factory<GroupCartProductsUseCase> {
  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  // Any Factory of GetCartRecommendedProductsUseCase can fill this slot, including
  // GetCartRecommendedProductsUseCase_Factory, because Factory extends Provider.
  private final Provider<GetCartRecommendedProductsUseCase> getCartRecommendedProductsUseCaseProvider;

  // Here the account repository comes before resources, unlike in GroupCartContentUseCase_Factory,
  // so argument order cannot be copied between the two.
  public GroupCartProductsUseCase_Factory(
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<GetCartRecommendedProductsUseCase> getCartRecommendedProductsUseCaseProvider) {
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.getCartRecommendedProductsUseCaseProvider = getCartRecommendedProductsUseCaseProvider;
  }

  @Override
  public GroupCartProductsUseCase get() {
    // Calls get once on each provider, in parameter order, and returns a new
    // GroupCartProductsUseCase every time.
    return newInstance(textMappingRepositoryProvider.get(), accountRepositoryProvider.get(), resourcesProviderProvider.get(), getCartRecommendedProductsUseCaseProvider.get());
  }

  public static GroupCartProductsUseCase_Factory create(
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<GetCartRecommendedProductsUseCase> getCartRecommendedProductsUseCaseProvider) {
    return new GroupCartProductsUseCase_Factory(textMappingRepositoryProvider, accountRepositoryProvider, resourcesProviderProvider, getCartRecommendedProductsUseCaseProvider);
  }

  // Direct path for callers that already hold all four dependencies; the argument order matches
  // the constructor.
  public static GroupCartProductsUseCase newInstance(
      TextMappingRepository textMappingRepository, AccountRepository accountRepository,
      ResourcesProvider resourcesProvider,
      GetCartRecommendedProductsUseCase getCartRecommendedProductsUseCase) {
    return new GroupCartProductsUseCase(textMappingRepository, accountRepository, resourcesProvider, getCartRecommendedProductsUseCase);
  }
}
