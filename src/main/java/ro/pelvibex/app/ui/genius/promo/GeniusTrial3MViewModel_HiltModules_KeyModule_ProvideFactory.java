/*
 * Dagger factory for KeyModule's key-set entry. get() and provide() both delegate to
 * KeyModule.provide(), which returns true. The factory has no dependencies and no state, so
 * create() hands out the single INSTANCE held by InstanceHolder instead of allocating a new one.
 */
package ro.pelvibex.app.ui.genius.promo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GeniusTrial3MViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GeniusTrial3MViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return GeniusTrial3MViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes this nested class, and with it INSTANCE, once and
   * thread-safely on the first create() call.
   */
  private abstract static class InstanceHolder {
    private static final GeniusTrial3MViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeniusTrial3MViewModel_HiltModules_KeyModule_ProvideFactory();

    static GeniusTrial3MViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
