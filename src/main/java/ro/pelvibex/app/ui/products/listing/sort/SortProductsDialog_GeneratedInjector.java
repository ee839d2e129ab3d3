/*
 * Entry point installed in the fragment component; Hilt_SortProductsDialog casts its component to
 * this type and calls the single method to fill the dialog's injected members.
 */
package ro.pelvibex.app.ui.products.listing.sort;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SortProductsDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SortProductsDialog_GeneratedInjector {
  void injectSortProductsDialog(SortProductsDialog sortProductsDialog);
}
