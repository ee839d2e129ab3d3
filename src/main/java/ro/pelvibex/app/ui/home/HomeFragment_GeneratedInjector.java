/*
 * Hilt entry point in the fragment component. Hilt_HomeFragment casts its component to this
 * interface and calls its single method to inject HomeFragment.
 */
package ro.pelvibex.app.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomeFragment.class)
@GeneratedEntryPoint
public interface HomeFragment_GeneratedInjector {
	void injectHomeFragment(HomeFragment homeFragment);
}
