/*
 * Entry point in the view component. Hilt_ReplaceButton casts its component to this type and calls
 * the method to set the button's injected view model.
 */
package ro.pelvibex.app.ui.addToCart.button;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReplaceButton.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ReplaceButton_GeneratedInjector {
  void injectReplaceButton(ReplaceButton replaceButton);
}
