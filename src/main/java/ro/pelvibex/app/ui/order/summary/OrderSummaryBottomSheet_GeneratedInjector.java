/*
 * Fragment-component entry point whose single method injects an OrderSummaryBottomSheet; its Hilt
 * base class reaches it by casting the component to this type.
 */
package ro.pelvibex.app.ui.order.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderSummaryBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderSummaryBottomSheet_GeneratedInjector {
  void injectOrderSummaryBottomSheet(OrderSummaryBottomSheet orderSummaryBottomSheet);
}
