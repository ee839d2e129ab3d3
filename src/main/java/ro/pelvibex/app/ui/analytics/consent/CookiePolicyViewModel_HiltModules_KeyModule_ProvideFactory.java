/*
 * Exposes the key-set entry for CookiePolicyViewModel as a Dagger factory; get and provide both
 * delegate to KeyModule.provide, so the result is always true.
 */
package ro.pelvibex.app.ui.analytics.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CookiePolicyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CookiePolicyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CookiePolicyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the one shared factory until create first runs, relying on the
   * JVM's lazy, thread-safe class initialisation.
   */
  private static final class InstanceHolder {
    static final CookiePolicyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookiePolicyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
