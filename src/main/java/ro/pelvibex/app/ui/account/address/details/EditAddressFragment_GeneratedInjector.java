/*
 * Entry point in the fragment-level component. Hilt_EditAddressFragment casts its component to
 * this interface and calls the single method to fill an EditAddressFragment's injected members.
 */
package ro.pelvibex.app.ui.account.address.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditAddressFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditAddressFragment_GeneratedInjector {
  void injectEditAddressFragment(EditAddressFragment editAddressFragment);
}
