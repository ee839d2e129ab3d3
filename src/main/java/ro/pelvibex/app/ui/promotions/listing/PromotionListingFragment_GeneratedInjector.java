/*
 * Entry point installed in the fragment component. The Hilt base class casts its component to this
 * type and calls injectPromotionListingFragment to fill the fragment's injected fields.
 */
package ro.pelvibex.app.ui.promotions.listing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PromotionListingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PromotionListingFragment_GeneratedInjector {
  void injectPromotionListingFragment(PromotionListingFragment promotionListingFragment);
}
