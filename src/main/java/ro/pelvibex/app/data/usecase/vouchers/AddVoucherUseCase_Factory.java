/*
 * Supplies AddVoucherUseCase objects whose only dependency is an AccountRepository. get resolves
 * the stored provider and passes the result to newInstance, which runs the constructor.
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
public final class AddVoucherUseCase_Factory implements Factory<AddVoucherUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  // Keeps the provider unresolved until get.
  public AddVoucherUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AddVoucherUseCase get() {
    // Returns a new AddVoucherUseCase per call; whether the repository is shared depends on the
    // provider.
    return newInstance(accountRepositoryProvider.get());
  }

  public static AddVoucherUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AddVoucherUseCase_Factory(accountRepositoryProvider);
  }

  // Builds directly from a ready repository, bypassing the provider.
  public static AddVoucherUseCase newInstance(AccountRepository accountRepository) {
    return new AddVoucherUseCase(accountRepository);
  }
}
