/*
 * Wraps KeyModule.provide() as a Factory<Boolean> whose get() always returns true. Since the
 * factory has no fields, one lazily created shared instance serves every create() call.
 */
package ro.pelvibex.app.ui.recipes.ingredients;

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
public final class IngredientsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IngredientsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IngredientsViewModel_HiltModules.KeyModule.provide();
  }

  // The nested class is loaded only when INSTANCE is first read, so the singleton is created once,
  // on demand, with JVM-guaranteed thread safety.
  private static final class InstanceHolder {
    private static final IngredientsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IngredientsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
