package ro.pelvibex.app.ui.rate.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt. Do not modify this class.
 */
 @InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RateOrderDialog.class
)
@GeneratedEntryPoint
public interface RateOrderDialog_GeneratedInjector {
  /**
   * Injects the dialog's members from the fragment component. It is reached only through inject(),
   * which guards against repeats.
   */
  void injectRateOrderDialog(RateOrderDialog rateOrderDialog);
}
