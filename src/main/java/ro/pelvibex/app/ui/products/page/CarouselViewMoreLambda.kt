/*
 * Singleton callback that takes a carousel view-more action and returns without any effect.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore

internal object CarouselViewMoreLambda : (ActionCarouselViewMore) -> Unit {

    override fun invoke(p1: ActionCarouselViewMore) {
    }
}
