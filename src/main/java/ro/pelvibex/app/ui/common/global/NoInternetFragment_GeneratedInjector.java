/*
 * Entry point installed in the fragment component. A Hilt fragment base casts its component to
 * this interface and calls injectNoInternetFragment to fill that fragment's injected fields.
 */
package ro.pelvibex.app.ui.common.global;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point class for injection for the ro.pelvibex.app.ui.common.global.NoInternetFragment class.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NoInternetFragment.class
)
@GeneratedEntryPoint
public interface NoInternetFragment_GeneratedInjector {
  void injectNoInternetFragment(NoInternetFragment noInternetFragment);
}
