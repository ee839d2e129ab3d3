/*
 * Maps two Gson-parsed integers, read from upper-case JSON keys, that hold genius dialog step and
 * dismissal-hour counts.
 */
package ro.pelvibex.app.data.models.local.genius

import com.google.gson.annotations.SerializedName

data class GeniusTrial3MDto(
    @SerializedName("NUM_STEPS_AFTER_GENIUS_DIALOG_IS_SHOWN")
    val numStepsAfterGeniusIsShown: Int,
    @SerializedName("NUM_HOURS_AFTER_GENIUS_DIALOG_IS_SHOWN_ON_DISMISS")
    val numHoursAfterDismiss: Int
)
