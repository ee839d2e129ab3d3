/*
 * Declares the Hilt entry point in the fragment component that injects the fields of a
 * ProductsListingFragment instance through injectProductsListingFragment.
 */
package ro.pelvibex.app.ui.products.listing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductsListingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductsListingFragment_GeneratedInjector {
  void injectProductsListingFragment(ProductsListingFragment productsListingFragment);
}
