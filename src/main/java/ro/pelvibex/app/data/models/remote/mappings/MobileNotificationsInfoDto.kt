/*
 * Maps upper-case JSON keys to camel-case properties through Gson's SerializedName, carrying two
 * integer counts and three dialog texts.
 */
package ro.pelvibex.app.data.models.remote.mappings

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equality is by identity and there are no copy or
 * componentN functions.
 */
class MobileNotificationsInfoDto(
    @SerializedName("NUM_HOURS_AFTER_NOTIFICATIONS_DIALOG_IS_SHOWN_ON_DISMISS")
    val numHoursAfterNotificationIsShownOnDismiss: Int,
    @SerializedName("NUM_STEPS_AFTER_NOTIFICATIONS_DIALOG_IS_SHOWN")
    val numStepsAfterNotificationIsShown: Int,
    @SerializedName("NOTIFICATIONS_DIALOG_TITLE")
    val title: String,
    @SerializedName("NOTIFICATIONS_DIALOG_SUBTITLE")
    val subtitle: String,
    @SerializedName("NOTIFICATIONS_DIALOG_CTA")
    val cta: String
)
