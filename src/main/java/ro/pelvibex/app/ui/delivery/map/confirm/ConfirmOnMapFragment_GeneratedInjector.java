package ro.pelvibex.app.ui.delivery.map.confirm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Interface containing the injection method for ConfirmOnMapFragment.
 */
@OriginatingElement(
    topLevelClass = ConfirmOnMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmOnMapFragment_GeneratedInjector {
  /**
   * Injects the members of the given Fragment.
   */
  void injectConfirmOnMapFragment(ConfirmOnMapFragment fragment);
}
