/*
 * Supplies GetVoucherDetailsUseCase objects that depend only on an AccountRepository. get resolves
 * the stored provider at call time and hands the repository to newInstance, which invokes the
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
public final class GetVoucherDetailsUseCase_Factory implements Factory<GetVoucherDetailsUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  // Saves the provider for later; nothing is resolved here.
  public GetVoucherDetailsUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetVoucherDetailsUseCase get() {
    // Each call resolves the provider again and constructs a new GetVoucherDetailsUseCase.
    return newInstance(accountRepositoryProvider.get());
  }

  public static GetVoucherDetailsUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetVoucherDetailsUseCase_Factory(accountRepositoryProvider);
  }

  // Builds the use case straight from a repository the caller already holds.
  public static GetVoucherDetailsUseCase newInstance(AccountRepository accountRepository) {
    return new GetVoucherDetailsUseCase(accountRepository);
  }
}
