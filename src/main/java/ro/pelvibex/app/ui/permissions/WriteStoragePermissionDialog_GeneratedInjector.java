/*
 * Entry point installed in FragmentComponent; the base dialog class casts its fragment component
 * to this interface, then calls the method to inject WriteStoragePermissionDialog.
 */
package ro.pelvibex.app.ui.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WriteStoragePermissionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WriteStoragePermissionDialog_GeneratedInjector {
  void injectWriteStoragePermissionDialog(
      WriteStoragePermissionDialog writeStoragePermissionDialog);
}
