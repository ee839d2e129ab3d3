package ro.pelvibex.app.ui.delivery.map.choose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Interface containing the injection method for ChooseOnMapFragment.
 */
@OriginatingElement(
    topLevelClass = ChooseOnMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseOnMapFragment_GeneratedInjector {
  /**
   * Injects the members of the given Fragment.
   */
  void injectChooseOnMapFragment(ChooseOnMapFragment fragment);
}
