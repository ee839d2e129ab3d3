/*
 * Declares the entry point through which the fragment component injects the fields of a
 * BenefitsDetailsFragment, reached by casting the component to this interface.
 */
package ro.pelvibex.app.ui.benefits;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BenefitsDetailsFragment.class
)
@GeneratedEntryPoint
public interface BenefitsDetailsFragment_GeneratedInjector {
  void injectBenefitsDetailsFragment(BenefitsDetailsFragment benefitsDetailsFragment);
}
