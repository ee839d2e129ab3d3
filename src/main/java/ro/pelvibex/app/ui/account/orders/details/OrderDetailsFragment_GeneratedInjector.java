/*
 * Declares the entry point that the fragment-scoped Hilt component implements;
 * Hilt_OrderDetailsFragment.inject casts its component to this interface and calls it to fill an
 * OrderDetailsFragment's fields.
 */
package ro.pelvibex.app.ui.account.orders.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderDetailsFragment_GeneratedInjector {
  void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment);
}
