package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.intro.Intro

class IntroSlidesHandler(private val fragment: HomeFragment, private val intro: Intro) {
  /**
   * Navigation uses the intro given at construction.
   */
  fun onIntroSlideSelected(number: Int) {
    fragment.getViewModel().navigateToIntroSlides(intro)
  }
}
