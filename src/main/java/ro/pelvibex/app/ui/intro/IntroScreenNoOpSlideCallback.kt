/*
 * Shared (Int, IntroSlide) callback that ignores its arguments and returns Unit.
 */
package ro.pelvibex.app.ui.intro

import ro.pelvibex.app.data.models.local.intro.IntroSlide

internal object IntroScreenNoOpSlideCallback : (Int, IntroSlide) -> Unit {
    override fun invoke(position: Int, slide: IntroSlide) = Unit
}
