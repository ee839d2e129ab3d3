/*
 * Installed in the fragment component so that component can be cast to this type; the dialog's
 * Hilt base class calls the method to inject LocationPermissionDialog.
 */
package ro.pelvibex.app.ui.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationPermissionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LocationPermissionDialog_GeneratedInjector {
  void injectLocationPermissionDialog(LocationPermissionDialog locationPermissionDialog);
}
