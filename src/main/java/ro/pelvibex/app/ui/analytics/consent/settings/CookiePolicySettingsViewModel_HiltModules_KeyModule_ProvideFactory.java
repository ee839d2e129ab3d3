/*
 * Exposes the key-set entry for CookiePolicySettingsViewModel as a Dagger factory; get and provide
 * both delegate to KeyModule.provide, so the result is always true.
 */
package ro.pelvibex.app.ui.analytics.consent.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CookiePolicySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CookiePolicySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CookiePolicySettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the one shared factory until create first runs, relying on the
   * JVM's lazy, thread-safe class initialisation.
   */
  private static final class InstanceHolder {
    static final CookiePolicySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookiePolicySettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
