/*
 * Entry point in the fragment-level component. Hilt_AddressListFragment casts its component to
 * this interface and calls the single method to fill an AddressListFragment's injected members.
 */
package ro.pelvibex.app.ui.account.address.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddressListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddressListFragment_GeneratedInjector {
  void injectAddressListFragment(AddressListFragment addressListFragment);
}
