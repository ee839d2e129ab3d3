package ro.pelvibex.app.ui.rate.app

/**
 * Stateless objects, so each event is matched by identity in observers.
 */
sealed class NavRateApp {
    object ToLikedState : NavRateApp() // transition to liked state in dialog
    object ToDislikedState : NavRateApp() // transition to disliked state in dialog
    object ToRateAppInStore : NavRateApp() // open store confirmation dialog
    object ToSendFeedback : NavRateApp() // open feedback dialog
}
