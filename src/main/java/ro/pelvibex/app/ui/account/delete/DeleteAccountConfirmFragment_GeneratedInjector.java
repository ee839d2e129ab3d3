/*
 * Declares a Hilt entry point installed in the fragment component, giving that component a method
 * that fills the injected fields of a DeleteAccountConfirmFragment.
 */
package ro.pelvibex.app.ui.account.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injection.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeleteAccountConfirmFragment.class
)
@GeneratedEntryPoint
public interface DeleteAccountConfirmFragment_GeneratedInjector {
  void injectDeleteAccountConfirmFragment(
      DeleteAccountConfirmFragment deleteAccountConfirmFragment);
}
