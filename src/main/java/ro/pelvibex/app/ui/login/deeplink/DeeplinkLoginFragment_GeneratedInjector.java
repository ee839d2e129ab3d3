/*
 * Entry point on the fragment component that Hilt_DeeplinkLoginFragment casts its component to, in
 * order to inject a DeeplinkLoginFragment.
 */
package ro.pelvibex.app.ui.login.deeplink;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeeplinkLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeeplinkLoginFragment_GeneratedInjector {
  void injectDeeplinkLoginFragment(DeeplinkLoginFragment deeplinkLoginFragment);
}
