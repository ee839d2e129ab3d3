/*
 * Declares the one method the fragment component exposes to fill a FavoritesFragment's injected
 * members. Hilt_FavoritesFragment casts its component to this interface and calls that method.
 */
package ro.pelvibex.app.ui.favorites;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoritesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
