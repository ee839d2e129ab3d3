/*
 * Supplies the boolean key-set entry for RecipesSearchViewModel. Both get() and the static
 * provide() delegate to KeyModule.provide(), and create() hands out one shared, stateless
 * instance.
 */
package ro.pelvibex.app.ui.recipes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecipesSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipesSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipesSearchViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    /**
     * The holder class is loaded only on the first create(), so the instance is built lazily. JVM
     * class initialisation ensures it is constructed once, even under concurrent calls.
     */
    private static final RecipesSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipesSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
