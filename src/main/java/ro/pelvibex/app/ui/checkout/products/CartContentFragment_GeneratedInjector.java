/*
 * Declares the Hilt entry point in the fragment component. Its single method performs member
 * injection on the CartContentFragment passed to it.
 */
package ro.pelvibex.app.ui.checkout.products;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CartContentFragment_GeneratedInjector {
  void injectCartContentFragment(CartContentFragment cartContentFragment);
}
