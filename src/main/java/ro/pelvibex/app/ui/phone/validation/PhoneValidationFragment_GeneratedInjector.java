/*
 * Entry point installed in FragmentComponent. Hilt_PhoneValidationFragment.inject casts its
 * component to this type and calls injectPhoneValidationFragment to fill the fragment's injected
 * members.
 */
package ro.pelvibex.app.ui.phone.validation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhoneValidationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhoneValidationFragment_GeneratedInjector {
  void injectPhoneValidationFragment(PhoneValidationFragment phoneValidationFragment);
}
