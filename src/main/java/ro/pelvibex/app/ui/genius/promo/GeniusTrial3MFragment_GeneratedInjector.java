/*
 * Hilt entry point installed in the fragment component. Casting that component to this interface
 * and calling its single method fills the fragment's injected members, which is what
 * Hilt_GeniusTrial3MFragment.inject does.
 */
package ro.pelvibex.app.ui.genius.promo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GeniusTrial3MFragment.class)
@GeneratedEntryPoint
public interface GeniusTrial3MFragment_GeneratedInjector {
	void injectGeniusTrial3MFragment(GeniusTrial3MFragment geniusTrial3mFragment);
}
