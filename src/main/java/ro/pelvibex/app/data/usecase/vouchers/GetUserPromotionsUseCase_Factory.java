/*
 * Supplies GetUserPromotionsUseCase objects built around a single AccountRepository. The stored
 * provider is resolved only inside get, and the result goes to newInstance, which calls the
 * constructor.
 */
package ro.pelvibex.app.data.usecase.vouchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;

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
public final class GetUserPromotionsUseCase_Factory implements Factory<GetUserPromotionsUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  // Only stores the provider; calling it is left to get.
  public GetUserPromotionsUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetUserPromotionsUseCase get() {
    // Resolves the repository and returns a new GetUserPromotionsUseCase on each call.
    return newInstance(accountRepositoryProvider.get());
  }

  public static GetUserPromotionsUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetUserPromotionsUseCase_Factory(accountRepositoryProvider);
  }

  // Static path for callers holding a repository already, with no provider involved.
  public static GetUserPromotionsUseCase newInstance(AccountRepository accountRepository) {
    return new GetUserPromotionsUseCase(accountRepository);
  }
}
