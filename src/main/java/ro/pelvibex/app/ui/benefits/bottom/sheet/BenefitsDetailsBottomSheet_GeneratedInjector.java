/*
 * Declares the entry point that the fragment component implements, so the bottom sheet's fields
 * can be injected by casting the component to this interface.
 */
package ro.pelvibex.app.ui.benefits.bottom.sheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BenefitsDetailsBottomSheet.class
)
@GeneratedEntryPoint
public interface BenefitsDetailsBottomSheet_GeneratedInjector {
  void injectBenefitsDetailsBottomSheet(BenefitsDetailsBottomSheet benefitsDetailsDialog);
}
