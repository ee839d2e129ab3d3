/*
 * Entry point installed in FragmentComponent. Hilt_IngredientsDialogFragment.inject() casts the
 * component to this interface and calls it to fill IngredientsDialogFragment's injected members.
 */
package ro.pelvibex.app.ui.recipes.ingredients;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = IngredientsDialogFragment.class
)
public interface IngredientsDialogFragment_GeneratedInjector {
  void injectIngredientsDialogFragment(IngredientsDialogFragment ingredientsDialogFragment);
}
