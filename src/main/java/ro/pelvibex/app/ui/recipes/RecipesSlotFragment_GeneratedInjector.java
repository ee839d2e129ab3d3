/*
 * Declares the entry point, installed in FragmentComponent, through which Hilt injects a
 * RecipesSlotFragment's dependencies by calling injectRecipesSlotFragment with that fragment.
 */
package ro.pelvibex.app.ui.recipes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecipesSlotFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RecipesSlotFragment_GeneratedInjector {
  void injectRecipesSlotFragment(RecipesSlotFragment recipesSlotFragment);
}
