/*
 * Entry point installed in the fragment component; Hilt_ImageFullScreenFragment casts its
 * component to this type and calls its one method to inject the fragment's members.
 */
package ro.pelvibex.app.ui.products.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageFullScreenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImageFullScreenFragment_GeneratedInjector {
  void injectImageFullScreenFragment(ImageFullScreenFragment imageFullScreenFragment);
}
