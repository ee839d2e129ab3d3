/*
 * Fills the authenticator field of a SessionExpiredFragment from a provider held by this injector.
 * create or the constructor stores the provider, and injectMembers fetches a value and hands it to
 * the static setter.
 */
package ro.pelvibex.app.ui.common.session;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.calmero.auth.EmagAuthenticator;

@DaggerGenerated
public final class SessionExpiredFragment_MembersInjector implements MembersInjector<SessionExpiredFragment> {
  private final Provider<EmagAuthenticator> emagAuthenticatorProvider;

  public SessionExpiredFragment_MembersInjector(
      Provider<EmagAuthenticator> emagAuthenticatorProvider) {
    this.emagAuthenticatorProvider = emagAuthenticatorProvider;
  }

  public static MembersInjector<SessionExpiredFragment> create(
      Provider<EmagAuthenticator> emagAuthenticatorProvider) {
    return new SessionExpiredFragment_MembersInjector(emagAuthenticatorProvider);
  }

  @Override
  public void injectMembers(SessionExpiredFragment instance) {
    // The provider is asked for a value on each call, so the value comes from whatever binding
    // backs it at injection time, not at construction.
    injectEmagAuthenticator(instance, emagAuthenticatorProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.common.session.SessionExpiredFragment.emagAuthenticator")
  public static void injectEmagAuthenticator(SessionExpiredFragment instance,
      EmagAuthenticator emagAuthenticator) {
    instance.emagAuthenticator = emagAuthenticator;
  }
}
