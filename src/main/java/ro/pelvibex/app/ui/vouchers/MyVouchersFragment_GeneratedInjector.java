/*
 * Entry point in the fragment component; Hilt_MyVouchersFragment casts its component to this type
 * and calls injectMyVouchersFragment once to set the fragment's injected members.
 */
package ro.pelvibex.app.ui.vouchers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyVouchersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyVouchersFragment_GeneratedInjector {
  void injectMyVouchersFragment(MyVouchersFragment myVouchersFragment);
}
