/*
 * Holds label sets that Gson parses from JSON; the list has no annotation, so it is read from the
 * key "labels".
 */
package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

data class MealVouchers(
    val labels: List<CardLabels>,
) {
    /**
     * Each entry pairs a code with four texts read from upper-case JSON keys.
     */
    data class CardLabels(
        @SerializedName("code")
        val code: String,
        @SerializedName("DELETE_CONFIRMATION")
        val deleteConfirmation: String,
        @SerializedName("ADD_CARD")
        val addCard: String,
        @SerializedName("AVAILABLE_BALANCE")
        val availableBalance: String,
        @SerializedName("MONEY_PAYMENT_NOT_ELIGIBLE")
        val moneyPaymentNotEligible: String,
    )
}
