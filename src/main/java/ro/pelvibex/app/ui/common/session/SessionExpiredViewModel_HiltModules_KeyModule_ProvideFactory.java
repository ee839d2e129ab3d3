/*
 * Supplies the constant true for the SessionExpiredViewModel key-set entry. get() and the static
 * provide() both delegate to KeyModule.provide(), and create() returns one shared instance.
 */
package ro.pelvibex.app.ui.common.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SessionExpiredViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SessionExpiredViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SessionExpiredViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create() first touches it, relying
   * on class initialization to happen only once.
   */
  private static final class InstanceHolder {
    private static final SessionExpiredViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionExpiredViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
