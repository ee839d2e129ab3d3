/*
 * Dagger factory for KeyModule.provide, the key-set entry for ReplaceProductViewModel. It keeps no
 * state, so create returns one shared instance, which the holder idiom builds the first time it is
 * accessed. get boxes the constant true returned by provide.
 */
package ro.pelvibex.app.ui.products.replace;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReplaceProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReplaceProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReplaceProductViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReplaceProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplaceProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
