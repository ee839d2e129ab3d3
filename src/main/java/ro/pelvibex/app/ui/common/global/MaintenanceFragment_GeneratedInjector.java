/*
 * Entry point installed in the fragment component. A Hilt fragment base casts its component to
 * this interface and calls injectMaintenanceFragment to fill that fragment's injected fields.
 */
package ro.pelvibex.app.ui.common.global;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point class for injection for the ro.pelvibex.app.ui.common.global.MaintenanceFragment class.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MaintenanceFragment.class
)
@GeneratedEntryPoint
public interface MaintenanceFragment_GeneratedInjector {
  void injectMaintenanceFragment(MaintenanceFragment maintenanceFragment);
}
