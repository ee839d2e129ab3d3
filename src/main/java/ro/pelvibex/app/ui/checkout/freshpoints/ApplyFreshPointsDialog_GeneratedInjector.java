/*
 * Declares a Hilt entry point in the fragment component with one member-injection method for
 * ApplyFreshPointsDialog; Hilt_ApplyFreshPointsDialog casts its component to this type and calls
 * it on attach.
 */
package ro.pelvibex.app.ui.checkout.freshpoints;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplyFreshPointsDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ApplyFreshPointsDialog_GeneratedInjector {
  void injectApplyFreshPointsDialog(ApplyFreshPointsDialog applyFreshPointsDialog);
}
