/*
 * Declares the entry point that Hilt installs in the fragment component, so the fragment's base
 * class can cast that component to this interface and have it fill the fragment's injected
 * members.
 */
package ro.pelvibex.app.ui.checkout.delivery.complete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompleteLocalAddressFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompleteLocalAddressFragment_GeneratedInjector {
  void injectCompleteLocalAddressFragment(CompleteLocalAddressFragment completeLocalAddressFragment);
}
