/*
 * Fragment-component entry point: Hilt_NotificationPermissionDialog casts its component to this
 * interface and calls the one method to fill the dialog's injected fields.
 */
package ro.pelvibex.app.ui.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationPermissionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationPermissionDialog_GeneratedInjector {
  void injectNotificationPermissionDialog(
      NotificationPermissionDialog notificationPermissionDialog);
}
