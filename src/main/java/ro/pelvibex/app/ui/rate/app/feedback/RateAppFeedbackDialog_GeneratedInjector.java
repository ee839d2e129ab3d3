/*
 * Entry point that the fragment component implements so that the feedback dialog's base class can
 * cast the component and request field injection.
 */
package ro.pelvibex.app.ui.rate.app.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt. Do not modify this class.
 */
 @InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RateAppFeedbackDialog.class
)
@GeneratedEntryPoint
public interface RateAppFeedbackDialog_GeneratedInjector {
  /**
   * Called from the dialog's inject with the dialog itself cast to its concrete subclass.
   */
  void injectRateAppFeedbackDialog(RateAppFeedbackDialog rateAppFeedbackDialog);
}
