/*
 * Callback taking an ActionCarouselViewMore action that does nothing with it at all.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore

internal object NoOpShowMoreLambda : (ActionCarouselViewMore) -> Unit {
    override fun invoke(p1: ActionCarouselViewMore) = Unit
}
