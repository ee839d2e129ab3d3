/*
 * Hilt entry point in the fragment component; its one method fills ThankYouFragment's injected
 * fields and is called from Hilt_ThankYouFragment.inject.
 */
package ro.pelvibex.app.ui.checkout.thanks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThankYouFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThankYouFragment_GeneratedInjector {
  void injectThankYouFragment(ThankYouFragment thankYouFragment);
}
