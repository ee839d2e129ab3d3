/*
 * Fills the accountRepository field of a PushNotificationService. injectMembers takes one
 * repository from the provider held since construction and assigns it to the field directly. For
 * that to work, the field must stay accessible from this package and keep the name recorded in the
 * field signature annotation.
 */
package ro.pelvibex.app.data.services.push;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public PushNotificationService_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<PushNotificationService> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new PushNotificationService_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    // Each call reads the provider again, so whether every service gets the same repository
    // depends on how that binding is scoped.
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.data.services.push.PushNotificationService.accountRepository")
  public static void injectAccountRepository(PushNotificationService instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
