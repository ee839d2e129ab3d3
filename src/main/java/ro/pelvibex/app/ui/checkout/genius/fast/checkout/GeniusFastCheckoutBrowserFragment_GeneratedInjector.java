/*
 * Declares a Hilt entry point in the fragment component whose single method member-injects a
 * GeniusFastCheckoutBrowserFragment; Hilt_GeniusFastCheckoutBrowserFragment casts its component to
 * this type on attach.
 */
package ro.pelvibex.app.ui.checkout.genius.fast.checkout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GeniusFastCheckoutBrowserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GeniusFastCheckoutBrowserFragment_GeneratedInjector {
  void injectGeniusFastCheckoutBrowserFragment(
      GeniusFastCheckoutBrowserFragment geniusFastCheckoutBrowserFragment);
}
