/*
 * Dagger factory for the Boolean key-set entry of UIModeViewModel. get and provide both return
 * KeyModule.provide's value. create always returns one shared instance, which is held in a nested
 * class that the JVM initialises once, on first use.
 */
package ro.pelvibex.app.ui.more.uimode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UIModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UIModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UIModeViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays building the shared instance until create first reads it, without any
  // explicit locking.
  private static final class InstanceHolder {
    private static final UIModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UIModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
