/*
 * Fills the authenticator field of a LoginDialog through Dagger's MembersInjector contract. The
 * provider passed in at construction or through create is asked for a value on each injectMembers
 * call. The static injectEmagAuthenticator assigns that value directly, so the dialog's field must
 * stay reachable from this package.
 */
package ro.pelvibex.app.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.calmero.auth.EmagAuthenticator;

@DaggerGenerated
public final class LoginDialog_MembersInjector implements MembersInjector<LoginDialog> {
  private final Provider<EmagAuthenticator> emagAuthenticatorProvider;

  public LoginDialog_MembersInjector(Provider<EmagAuthenticator> emagAuthenticatorProvider) {
    this.emagAuthenticatorProvider = emagAuthenticatorProvider;
  }

  public static MembersInjector<LoginDialog> create(
      Provider<EmagAuthenticator> emagAuthenticatorProvider) {
    return new LoginDialog_MembersInjector(emagAuthenticatorProvider);
  }

  @Override
  public void injectMembers(LoginDialog instance) {
    // Each injection makes its own get() call, so whether two dialogs see the same authenticator
    // depends on the provider's binding.
    injectEmagAuthenticator(instance, emagAuthenticatorProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.login.LoginDialog.emagAuthenticator")
  public static void injectEmagAuthenticator(LoginDialog instance,
      EmagAuthenticator emagAuthenticator) {
    instance.emagAuthenticator = emagAuthenticator;
  }
}
