/*
 * Declares the injection entry point, installed in the fragment component, that fills the
 * dependencies of a MyFreshlistFragment instance.
 */
package ro.pelvibex.app.ui.freshlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyFreshlistFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyFreshlistFragment_GeneratedInjector {
  void injectMyFreshlistFragment(MyFreshlistFragment myFreshlistFragment);
}
