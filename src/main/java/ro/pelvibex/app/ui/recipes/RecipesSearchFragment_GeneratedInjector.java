/*
 * Declares the entry point, installed in FragmentComponent, through which Hilt injects a
 * RecipesSearchFragment's dependencies by calling injectRecipesSearchFragment with that fragment.
 */
package ro.pelvibex.app.ui.recipes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecipesSearchFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RecipesSearchFragment_GeneratedInjector {
  void injectRecipesSearchFragment(RecipesSearchFragment recipesSearchFragment);
}
