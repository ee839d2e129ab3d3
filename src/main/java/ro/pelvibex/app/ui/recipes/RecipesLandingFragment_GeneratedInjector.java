/*
 * Entry point on the fragment component. Hilt_RecipesLandingFragment.inject casts its component to
 * this interface in order to fill RecipesLandingFragment's injected fields.
 */
package ro.pelvibex.app.ui.recipes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RecipesLandingFragment.class
)
public interface RecipesLandingFragment_GeneratedInjector {
  void injectRecipesLandingFragment(RecipesLandingFragment recipesLandingFragment);
}
