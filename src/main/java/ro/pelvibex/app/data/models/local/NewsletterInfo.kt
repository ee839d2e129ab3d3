/*
 * Carries the newsletter subscribe dialog settings read by Gson from upper-case JSON keys: a flag
 * for showing it in navigation, its texts, two integer counts and the confirmation texts.
 */
package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves its field at the JVM
 * default (false, 0 or null) despite the non-null types.
 */
data class NewsletterInfo(
    @SerializedName("IS_SUBSCRIBE_DIALOG_SHOWN_IN_NAVIGATION")
    val isSubscribeDialogShownInNavigation: Boolean,
    @SerializedName("SUBSCRIBE_DIALOG_TITLE")
    val subscribeDialogTitle: String,
    @SerializedName("SUBSCRIBE_DIALOG_SUBTITLE")
    val subscribeDialogSubtitle: String,
    @SerializedName("SUBSCRIBE_DIALOG_CTA")
    val subscribeDialogCTA: String,
    @SerializedName("NUM_HOURS_AFTER_SUBSCRIBE_DIALOG_IS_SHOWN_ON_DISMISS")
    val numHoursAfterSubscribeDialogIsShownOnDismiss: Int,
    @SerializedName("NUM_STEPS_AFTER_SUBSCRIBE_DIALOG_IS_SHOWN")
    val numStepsAfterSubscribeDialogIsShown: Int,
    @SerializedName("SUBSCRIBED_CONFIRMATION_TITLE")
    val subscribedConfirmationTitle: String,
    @SerializedName("SUBSCRIBED_CONFIRMATION_SUBTITLE")
    val subscribedConfirmationSubtitle: String,
)
