/*
 * Declares the method a fragment-scoped Hilt component implements, letting
 * Hilt_InformationFragment cast that component and pass the fragment in to be injected.
 */
package ro.pelvibex.app.ui.more;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InformationFragment.class
)
public interface InformationFragment_GeneratedInjector {
  void injectInformationFragment(InformationFragment informationFragment);
}
