/*
 * UI state for the intro screen: loading, the loaded slide list, or an error message.
 */
package ro.pelvibex.app.ui.intro

import ro.pelvibex.app.data.models.local.intro.IntroSlide

sealed class IntroState {
    data object Loading : IntroState()
    data class Success(val introSlides: List<IntroSlide>) : IntroState()
    data class Error(val message: String) : IntroState()
}
