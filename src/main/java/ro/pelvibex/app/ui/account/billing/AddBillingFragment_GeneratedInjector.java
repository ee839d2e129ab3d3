/*
 * Entry point the fragment component implements so an AddBillingFragment can have its fields
 * filled; the fragment's base class casts its component to this type.
 */
package ro.pelvibex.app.ui.account.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddBillingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddBillingFragment_GeneratedInjector {
  void injectAddBillingFragment(AddBillingFragment addBillingFragment);
}
