package ro.pelvibex.app.ui.addToCart

/**
 * Implementations return null when no limit is hit and may still log an analytics event for that
 * call.
 */
interface AddToCartInteractor {
    /**
     * Computes the quantity error message shown when the requested quantity exceeds the allowed/available limits,
     * logs an analytics cart error, and returns the message.
     *
     * @param quantity The requested quantity.
     * @param maxAllowed The maximum allowed quantity.
     * @param maxAvailable The maximum available stock quantity.
     * @param analyticsName The page name for analytics.
     * @return The user-facing error message or null if no limit is reached.
     */
    suspend fun onMaxAllowedQuantityReached(
        quantity: Int,
        maxAllowed: Int,
        maxAvailable: Int,
        analyticsName: String?
    ): String?
}
