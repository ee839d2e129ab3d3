/*
 * Produces the constant true marker for DeeplinkLoginViewModel's key-set entry; every create call
 * returns the same instance, built the first time the holder class loads.
 */
package ro.pelvibex.app.ui.login.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class DeeplinkLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to the static provide, boxing true into a Boolean for the Factory contract.
    return provide();
  }

  public static DeeplinkLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeeplinkLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: class loading creates INSTANCE once, on the first create call, with no locking.
   */
  private static final class InstanceHolder {
    private static final DeeplinkLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeeplinkLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
