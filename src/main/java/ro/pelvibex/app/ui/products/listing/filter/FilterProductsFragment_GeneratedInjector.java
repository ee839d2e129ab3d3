/*
 * Declares the hook through which the fragment component injects a FilterProductsFragment;
 * Hilt_FilterProductsFragment casts its component to this interface inside inject().
 */
package ro.pelvibex.app.ui.products.listing.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FilterProductsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FilterProductsFragment_GeneratedInjector {
  void injectFilterProductsFragment(FilterProductsFragment filterProductsFragment);
}
