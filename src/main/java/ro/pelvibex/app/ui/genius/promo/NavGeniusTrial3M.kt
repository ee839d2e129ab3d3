/*
 * Navigation targets that the trial view model emits: dismiss, or fast checkout at a URL.
 */
package ro.pelvibex.app.ui.genius.promo

sealed class NavGeniusTrial3M {
    object ToDismiss : NavGeniusTrial3M()
    class ToFastCheckout(val url: String) : NavGeniusTrial3M()
}
