/*
 * Entry point on the fragment component. Hilt_RecipeFragment.inject casts generatedComponent() to
 * this interface so it can fill RecipeFragment's injected fields.
 */
package ro.pelvibex.app.ui.recipes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RecipeFragment.class
)
public interface RecipeFragment_GeneratedInjector {
  void injectRecipeFragment(RecipeFragment recipeFragment);
}
