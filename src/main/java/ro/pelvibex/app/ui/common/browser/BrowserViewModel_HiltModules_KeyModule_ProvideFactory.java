/*
 * Supplies the key-set marker for BrowserViewModel as a Factory<Boolean> that forwards to
 * KeyModule.provide. create hands out the single shared instance from InstanceHolder, and both get
 * and the static provide end in the same call.
 */
package ro.pelvibex.app.ui.common.browser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true, as KeyModule.provide returns.
    return provide();
  }

  public static BrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No new object is made per call, so any two create() results are the same instance.
    return InstanceHolder.instance();
  }

  /**
   * Static, so callers can read the value without a factory object.
   */
  public static boolean provide() {
    return BrowserViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder keeps one stateless instance. The JVM creates it lazily and thread-safely on the
   * first create() call.
   */
  private abstract static class InstanceHolder {
    private static final BrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowserViewModel_HiltModules_KeyModule_ProvideFactory();

    static BrowserViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
