/*
 * Entry point in the view component. Hilt_AddToCartButton casts its component to this type and
 * calls the method to set the button's injected view model.
 */
package ro.pelvibex.app.ui.addToCart.button;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddToCartButton.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface AddToCartButton_GeneratedInjector {
  void injectAddToCartButton(AddToCartButton addToCartButton);
}
