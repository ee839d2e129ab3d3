/*
 * Entry point on the fragment component through which an AddEdenredFragment gets its fields
 * injected; Hilt_AddEdenredFragment.inject casts the component to this type and calls its single
 * method.
 */
package ro.pelvibex.app.ui.meal.edenred;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddEdenredFragment.class
)
@GeneratedEntryPoint
public interface AddEdenredFragment_GeneratedInjector {
  void injectAddEdenredFragment(
      AddEdenredFragment addEdenredFragment);
}
