/*
 * Factory for KeyModule's constant entry. create hands out one shared instance, and get and
 * provide both delegate to KeyModule.provide.
 */
package ro.pelvibex.app.ui.recipes;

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
public final class RecipeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean returned by provide into a Boolean.
    return provide();
  }

  public static RecipeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipeViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class: INSTANCE is built when create first touches this class, and class initialization
  // makes it a single instance.
  private static final class InstanceHolder {
    private static final RecipeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
