/*
 * Declares the entry point, installed in the fragment component, through which the component
 * injects the fields of a FreshClubFragment instance.
 */
package ro.pelvibex.app.ui.freshclub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreshClubFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FreshClubFragment_GeneratedInjector {
  void injectFreshClubFragment(FreshClubFragment freshClubFragment);
}
