/*
 * Entry point installed in FragmentComponent. Hilt_AddToOrderCheckoutFragment.inject() casts its
 * component to this type and calls the single method to inject the fragment.
 */
package ro.pelvibex.app.ui.add2order.checkout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddToOrderCheckoutFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AddToOrderCheckoutFragment_GeneratedInjector {
  void injectAddToOrderCheckoutFragment(AddToOrderCheckoutFragment addToOrderCheckoutFragment);
}
