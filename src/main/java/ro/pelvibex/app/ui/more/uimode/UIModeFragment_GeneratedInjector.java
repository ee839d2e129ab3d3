/*
 * Declares the method that Hilt's fragment component implements to inject UIModeFragment;
 * Hilt_UIModeFragment.inject casts its component to this interface and calls the method once.
 */
package ro.pelvibex.app.ui.more.uimode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UIModeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UIModeFragment_GeneratedInjector {
  void injectUIModeFragment(UIModeFragment uIModeFragment);
}
