/*
 * Declares how the fragment component injects a SiblingsDialog; Hilt_SiblingsDialog casts its
 * component to this type and calls injectSiblingsDialog once.
 */
package ro.pelvibex.app.ui.products.listing.siblings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SiblingsDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SiblingsDialog_GeneratedInjector {
  void injectSiblingsDialog(SiblingsDialog siblingsDialog);
}
