/*
 * Entry point in the fragment-level component. Hilt_OrderCancelledFragment casts its component to
 * this interface and calls this method to fill the fragment's injected fields.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderCancelledFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderCancelledFragment_GeneratedInjector {
  void injectOrderCancelledFragment(OrderCancelledFragment orderCancelledFragment);
}
