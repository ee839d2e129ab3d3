/*
 * Supplies the constant true for the CookiesConsentViewModel key-set entry. Both get() and the
 * static provide() delegate to KeyModule.provide(), and create() always hands back the one shared
 * instance.
 */
package ro.pelvibex.app.ui.cookies.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CookiesConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CookiesConsentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CookiesConsentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built lazily, the first time create() reads this holder, relying on class
   * initialization to happen only once.
   */
  private static final class InstanceHolder {
    private static final CookiesConsentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookiesConsentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
