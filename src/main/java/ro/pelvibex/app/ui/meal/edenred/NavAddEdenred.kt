package ro.pelvibex.app.ui.meal.edenred

/**
 * Outcomes posted on the add-Edenred navigator: return with a success message, or with an optional
 * error message.
 */
sealed class NavAddEdenred {
    class ToPreviousWithSuccess(
        val message: String
    ) : NavAddEdenred()

    class ToPreviousWithError(
        val message: String? = null
    ) : NavAddEdenred()
}
