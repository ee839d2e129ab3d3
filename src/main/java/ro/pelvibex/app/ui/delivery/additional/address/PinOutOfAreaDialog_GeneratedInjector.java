/*
 * Entry point that the dialog's Hilt component implements; Hilt_PinOutOfAreaDialog.inject casts
 * the component to it and calls injectPinOutOfAreaDialog.
 */
package ro.pelvibex.app.ui.delivery.additional.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PinOutOfAreaDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PinOutOfAreaDialog_GeneratedInjector {
  void injectPinOutOfAreaDialog(PinOutOfAreaDialog pinOutOfAreaDialog);
}
