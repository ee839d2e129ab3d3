/*
 * Declares the Hilt entry point in the fragment component that lets the EmagPayFragment base class
 * ask the component to inject the fragment's members.
 */
package ro.pelvibex.app.ui.checkout.emagPay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmagPayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmagPayFragment_GeneratedInjector {
  void injectEmagPayFragment(EmagPayFragment emagPayFragment);
}
