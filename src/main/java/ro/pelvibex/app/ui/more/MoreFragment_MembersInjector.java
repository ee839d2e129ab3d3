/*
 * Fills the authenticator field of a MoreFragment through Dagger's MembersInjector contract. The
 * stored provider supplies a value on every injectMembers call, and the static
 * injectEmagAuthenticator writes it straight into the fragment. That direct assignment means the
 * field cannot be made private without breaking injection.
 */
package ro.pelvibex.app.ui.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.calmero.auth.EmagAuthenticator;

@DaggerGenerated
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<EmagAuthenticator> emagAuthenticatorProvider;

  public MoreFragment_MembersInjector(Provider<EmagAuthenticator> emagAuthenticatorProvider) {
    this.emagAuthenticatorProvider = emagAuthenticatorProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<EmagAuthenticator> emagAuthenticatorProvider) {
    return new MoreFragment_MembersInjector(emagAuthenticatorProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // The value comes from a fresh get() per call; whether it is shared across fragments is
    // decided by the provider's scope.
    injectEmagAuthenticator(instance, emagAuthenticatorProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.more.MoreFragment.emagAuthenticator")
  public static void injectEmagAuthenticator(MoreFragment instance,
      EmagAuthenticator emagAuthenticator) {
    instance.emagAuthenticator = emagAuthenticator;
  }
}
