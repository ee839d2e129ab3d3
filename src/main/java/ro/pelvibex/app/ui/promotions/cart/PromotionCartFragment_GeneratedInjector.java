/*
 * Declares the single entry point, installed in the fragment component, through which
 * Hilt_PromotionCartFragment.inject() fills a PromotionCartFragment's fields.
 */
package ro.pelvibex.app.ui.promotions.cart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PromotionCartFragment.class
)
public interface PromotionCartFragment_GeneratedInjector {
  void injectPromotionCartFragment(PromotionCartFragment promotionCartFragment);
}
