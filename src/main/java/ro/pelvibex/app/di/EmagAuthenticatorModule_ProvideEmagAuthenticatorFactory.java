/*
 * Exposes the authenticator built by the module's provideEmagAuthenticator method as an injectable
 * binding. Unlike the database factories it has no dependency providers: get() just calls the
 * module and null-checks the result, repeating that on every call.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ro.calmero.auth.EmagAuthenticator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EmagAuthenticatorModule_ProvideEmagAuthenticatorFactory implements Factory<EmagAuthenticator> {
  private final EmagAuthenticatorModule module;

  /**
   * Only the module is needed because its provide method takes no arguments.
   */
  public EmagAuthenticatorModule_ProvideEmagAuthenticatorFactory(EmagAuthenticatorModule module) {
    this.module = module;
  }

  @Override
  public EmagAuthenticator get() {
    return provideEmagAuthenticator(module);
  }

  public static EmagAuthenticatorModule_ProvideEmagAuthenticatorFactory create(
      EmagAuthenticatorModule module) {
    return new EmagAuthenticatorModule_ProvideEmagAuthenticatorFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null instead of an authenticator.
   */
  public static EmagAuthenticator provideEmagAuthenticator(EmagAuthenticatorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmagAuthenticator());
  }
}
