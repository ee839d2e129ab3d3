package ro.pelvibex.app.data.interactors

/**
 * Decides whether and when the notification permission dialog is shown, using backend-provided
 * thresholds and the last display time.
 */
interface NotificationPermissionsManager {
    /**
     *  Check if the user allowed us to send push notifications.
     */
    fun isNotificationPermissionAllowed(): Boolean

    /**
     *  Based on backend specific criteria when we need to display notification permission dialog.
     */
    suspend fun isNumberOfStepsAchieved(currentNumberOfSteps: Int): Boolean

    /**
     * Based on backend specific criteria and last display do we need again to display the notification permission dialog.
     */
    suspend fun isTimeToShowNotificationPermissions(): Boolean

    /**
     * Mark date to save logic when to display this the next time.
     */
    suspend fun onNotificationPermissionDisplayed()
}
