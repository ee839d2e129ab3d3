/*
 * Dagger factory for AddInstructionViewModel's KeyModule presence flag. It holds no state, so
 * create always returns one shared instance, and get boxes the true returned by KeyModule.provide.
 */
package ro.pelvibex.app.ui.products.instruction;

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
public final class AddInstructionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddInstructionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddInstructionViewModel_HiltModules.KeyModule.provide();
  }

  // This holder class builds the shared instance only when create first touches it, and JVM class
  // initialization makes that step thread-safe.
  private static final class InstanceHolder {
    private static final AddInstructionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddInstructionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
