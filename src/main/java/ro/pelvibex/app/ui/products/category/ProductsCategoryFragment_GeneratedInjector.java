/*
 * Entry point installed in FragmentComponent. Hilt_ProductsCategoryFragment.inject casts its
 * component to this type and calls injectProductsCategoryFragment to fill the fragment's injected
 * members.
 */
package ro.pelvibex.app.ui.products.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductsCategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductsCategoryFragment_GeneratedInjector {
  void injectProductsCategoryFragment(ProductsCategoryFragment productsCategoryFragment);
}
