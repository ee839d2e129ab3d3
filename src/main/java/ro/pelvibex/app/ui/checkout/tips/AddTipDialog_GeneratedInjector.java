/*
 * Declares the fragment-component entry point that Hilt_AddTipDialog casts its component to, so
 * one call sets every injectable member of the tip dialog.
 */
package ro.pelvibex.app.ui.checkout.tips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link AddTipDialog}.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = AddTipDialog.class
)
public interface AddTipDialog_GeneratedInjector {
  void injectAddTipDialog(AddTipDialog dialog);
}
