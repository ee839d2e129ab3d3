/*
 * Builds GetSearchSuggestionsUseCase from an AccountRepository and a
 * GetRecommendedProductsUseCase. get reads both providers on each call and hands the results to
 * newInstance, which calls the constructor. The nested use case comes from its own provider, so
 * whether suggestion use cases share one instance depends on how that provider is bound.
 */
package ro.pelvibex.app.ui.search.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchSuggestionsUseCase_Factory implements Factory<GetSearchSuggestionsUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GetRecommendedProductsUseCase> getRecommendedProductsUseCaseProvider;

  public GetSearchSuggestionsUseCase_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GetRecommendedProductsUseCase> getRecommendedProductsUseCaseProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.getRecommendedProductsUseCaseProvider = getRecommendedProductsUseCaseProvider;
  }

  @Override
  public GetSearchSuggestionsUseCase get() {
    // The account provider is called first. If it throws, the recommended-products provider is
    // never called.
    return newInstance(accountRepositoryProvider.get(), getRecommendedProductsUseCaseProvider.get());
  }

  public static GetSearchSuggestionsUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GetRecommendedProductsUseCase> getRecommendedProductsUseCaseProvider) {
    // Stores the two providers without calling them. Nothing is built until get runs.
    return new GetSearchSuggestionsUseCase_Factory(accountRepositoryProvider, getRecommendedProductsUseCaseProvider);
  }

  public static GetSearchSuggestionsUseCase newInstance(AccountRepository accountRepository,
      GetRecommendedProductsUseCase getRecommendedProductsUseCase) {
    return new GetSearchSuggestionsUseCase(accountRepository, getRecommendedProductsUseCase);
  }
}
