/*
 * Supplies GetVouchersUseCase objects from one AccountRepository provider. get resolves that
 * provider and passes the repository to newInstance, which calls the constructor.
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
public final class GetVouchersUseCase_Factory implements Factory<GetVouchersUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  // Stores the provider without resolving it; resolution happens in get.
  public GetVouchersUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetVouchersUseCase get() {
    // Resolves the repository anew and returns a new GetVouchersUseCase for every call.
    return newInstance(accountRepositoryProvider.get());
  }

  public static GetVouchersUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetVouchersUseCase_Factory(accountRepositoryProvider);
  }

  // Direct construction from an existing repository, skipping the provider.
  public static GetVouchersUseCase newInstance(AccountRepository accountRepository) {
    return new GetVouchersUseCase(accountRepository);
  }
}
