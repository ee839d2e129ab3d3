/*
 * Entry point that the fragment's Hilt component implements; Hilt_RootDeeplinkFragment.inject
 * casts the component to this type and calls its one method.
 */
package ro.pelvibex.app.ui.deeplink;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RootDeeplinkFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RootDeeplinkFragment_GeneratedInjector {
  void injectRootDeeplinkFragment(RootDeeplinkFragment rootDeeplinkFragment);
}
