/*
 * Entry point in the fragment component. Hilt_ChooseAddToOrderFragment casts its component to this
 * type and calls the method once to fill the fragment's injected members.
 */
package ro.pelvibex.app.ui.add2order.choose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseAddToOrderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseAddToOrderFragment_GeneratedInjector {
  void injectChooseAddToOrderFragment(ChooseAddToOrderFragment chooseAddToOrderFragment);
}
