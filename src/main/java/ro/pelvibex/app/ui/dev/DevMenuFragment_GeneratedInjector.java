/*
 * Entry point in the fragment component; Hilt_DevMenuFragment.inject casts its component to this
 * interface to fill DevMenuFragment's fields.
 */
package ro.pelvibex.app.ui.dev;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DevMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DevMenuFragment_GeneratedInjector {
  void injectDevMenuFragment(DevMenuFragment devMenuFragment);
}
