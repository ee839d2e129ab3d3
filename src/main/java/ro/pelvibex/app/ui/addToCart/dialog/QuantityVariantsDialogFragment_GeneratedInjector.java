/*
 * Declares the entry point through which a fragment-level component injects a
 * QuantityVariantsDialogFragment; Hilt_QuantityVariantsDialogFragment casts its component to this
 * type.
 */
package ro.pelvibex.app.ui.addToCart.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuantityVariantsDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuantityVariantsDialogFragment_GeneratedInjector {
  /**
   * Receives the fragment itself from Hilt_QuantityVariantsDialogFragment.inject(), which guards
   * it to run once per fragment.
   */
  void injectQuantityVariantsDialogFragment(
      QuantityVariantsDialogFragment quantityVariantsDialogFragment);
}
