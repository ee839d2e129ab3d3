/*
 * Entry point installed in FragmentComponent; Hilt_CartFragment.inject casts its component to this
 * interface to fill CartFragment's injected members.
 */
package ro.pelvibex.app.ui.cart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
