/*
 * Declares the entry point a fragment-level component exposes, so Hilt_AddToCartDialog can cast
 * its component to this type and have it inject an AddToCartDialog.
 */
package ro.pelvibex.app.ui.addToCart.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddToCartDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddToCartDialog_GeneratedInjector {
  void injectAddToCartDialog(AddToCartDialog addToCartDialog);
}
