/*
 * Entry point installed in the fragment component. Hilt_NotFoundFragment.inject() casts its
 * component to this interface and calls injectNotFoundFragment to fill the fragment's injected
 * fields.
 */
package ro.pelvibex.app.ui.common.global;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point class for injection for the ro.pelvibex.app.ui.common.global.NotFoundFragment class.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NotFoundFragment.class
)
@GeneratedEntryPoint
public interface NotFoundFragment_GeneratedInjector {
  void injectNotFoundFragment(NotFoundFragment notFoundFragment);
}
