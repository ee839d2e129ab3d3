/*
 * Carries the saved rating, an optional testimonial and form flag, plus the nextStep value.
 */
package ro.pelvibex.app.data.models.remote

import com.google.gson.annotations.SerializedName

data class RateOrderResponse(
    val rating: Int,
    val nextStep: RateOrderStep,
    val formSubmitted: Boolean?,
    val testimonial: String?
) {
    /**
     * Gson maps each JSON string to the constant with the same name; an unmatched string leaves
     * nextStep null at runtime.
     */
    enum class RateOrderStep {
        @SerializedName("LOW_RATING_FORM")
        LOW_RATING_FORM,

        @SerializedName("TESTIMONIAL_FORM")
        TESTIMONIAL_FORM,

        @SerializedName("COMPLETED_MESSAGE")
        COMPLETED_MESSAGE
    }
}
