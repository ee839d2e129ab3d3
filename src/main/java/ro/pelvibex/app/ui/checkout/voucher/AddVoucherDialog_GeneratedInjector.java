/*
 * Declares the fragment-component entry point that Hilt_AddVoucherDialog casts its component to,
 * so one call sets every injectable member of the voucher dialog.
 */
package ro.pelvibex.app.ui.checkout.voucher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link AddVoucherDialog}.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = AddVoucherDialog.class
)
public interface AddVoucherDialog_GeneratedInjector {
  void injectAddVoucherDialog(AddVoucherDialog dialog);
}
