/*
 * Fills the authenticator field of a MyFreshlistFragment through Dagger's MembersInjector
 * contract. The provider is captured once, at construction or through create. On each
 * injectMembers call it is asked for a value, and the static injectEmagAuthenticator writes that
 * value straight into the fragment's field. That direct assignment is why the field cannot be
 * private.
 */
package ro.pelvibex.app.ui.freshlist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ro.calmero.auth.EmagAuthenticator;

@DaggerGenerated
public final class MyFreshlistFragment_MembersInjector implements MembersInjector<MyFreshlistFragment> {
  private final Provider<EmagAuthenticator> emagAuthenticatorProvider;

  public MyFreshlistFragment_MembersInjector(
      Provider<EmagAuthenticator> emagAuthenticatorProvider) {
    this.emagAuthenticatorProvider = emagAuthenticatorProvider;
  }

  public static MembersInjector<MyFreshlistFragment> create(
      Provider<EmagAuthenticator> emagAuthenticatorProvider) {
    return new MyFreshlistFragment_MembersInjector(emagAuthenticatorProvider);
  }

  @Override
  public void injectMembers(MyFreshlistFragment instance) {
    // A new get() runs on every injection, so whether fragments share one authenticator depends on
    // how the provider is bound.
    injectEmagAuthenticator(instance, emagAuthenticatorProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.freshlist.MyFreshlistFragment.emagAuthenticator")
  public static void injectEmagAuthenticator(MyFreshlistFragment instance,
      EmagAuthenticator emagAuthenticator) {
    instance.emagAuthenticator = emagAuthenticator;
  }
}
