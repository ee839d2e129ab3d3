/*
 * Entry point in the fragment component. Hilt_SimilarProductsFragment casts its component to this
 * interface and calls injectSimilarProductsFragment once to fill the fragment's members.
 */
package ro.pelvibex.app.ui.products.similar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SimilarProductsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SimilarProductsFragment_GeneratedInjector {
  void injectSimilarProductsFragment(SimilarProductsFragment similarProductsFragment);
}
