/*
 * Declares the entry point that injects ErrorFragment, installed in FragmentComponent so that
 * fragment's component can fill its fields when Hilt_ErrorFragment attaches.
 */
package ro.pelvibex.app.ui.common.global;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ErrorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ErrorFragment_GeneratedInjector {
  /**
   * The fragment component implements this. Hilt_ErrorFragment casts its generated component to
   * this type to run injection.
   */
  void injectErrorFragment(ErrorFragment errorFragment);
}
