/*
 * Entry point on the fragment component. Hilt_StoreConfirmationDialog.inject casts
 * generatedComponent() to this type so the component can fill the dialog's injected fields.
 */
package ro.pelvibex.app.ui.rate.store;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StoreConfirmationDialog.class
)
public interface StoreConfirmationDialog_GeneratedInjector {
  void injectStoreConfirmationDialog(StoreConfirmationDialog storeConfirmationDialog);
}
