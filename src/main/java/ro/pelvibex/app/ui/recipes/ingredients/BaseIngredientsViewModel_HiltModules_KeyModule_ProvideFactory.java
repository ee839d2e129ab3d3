/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean> interface, so get() always yields true.
 * The factory holds no state, so create() hands out one shared instance instead of allocating a
 * new one on each call.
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
public final class BaseIngredientsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaseIngredientsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaseIngredientsViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialised only when create() first reads INSTANCE. By the JVM's
  // class-initialisation rules this gives a lazy singleton that is created once even under
  // concurrent calls.
  private static final class InstanceHolder {
    private static final BaseIngredientsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseIngredientsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
