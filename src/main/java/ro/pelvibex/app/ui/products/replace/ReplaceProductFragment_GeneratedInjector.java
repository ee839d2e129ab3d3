/*
 * Entry point installed in the fragment component. Hilt_ReplaceProductFragment casts its component
 * to this interface and calls injectReplaceProductFragment at most once per fragment instance.
 */
package ro.pelvibex.app.ui.products.replace;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReplaceProductFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReplaceProductFragment_GeneratedInjector {
  void injectReplaceProductFragment(ReplaceProductFragment replaceProductFragment);
}
