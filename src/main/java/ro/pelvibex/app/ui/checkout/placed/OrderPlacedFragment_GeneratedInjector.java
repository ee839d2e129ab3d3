/*
 * Declares the entry point through which Hilt's fragment component injects an OrderPlacedFragment;
 * Hilt_OrderPlacedFragment casts its component to this type to call it.
 */
package ro.pelvibex.app.ui.checkout.placed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderPlacedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderPlacedFragment_GeneratedInjector {
  void injectOrderPlacedFragment(OrderPlacedFragment orderPlacedFragment);
}
