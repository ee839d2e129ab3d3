/*
 * Declares the member-injection entry point for SearchDeliveryFragment on the fragment component;
 * Hilt_SearchDeliveryFragment.inject casts its component to this interface and calls it once per
 * fragment instance.
 */
package ro.pelvibex.app.ui.delivery.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchDeliveryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchDeliveryFragment_GeneratedInjector {
  void injectSearchDeliveryFragment(SearchDeliveryFragment searchDeliveryFragment);
}
