/*
 * Gson-parsed payment label texts for an order: shared retry and eligible-amount labels, optional
 * per-method eligible-amount labels, and optional text for missing payment info.
 */
package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

data class OrderPaymentMapping(
    val labels: Labels,
    val labelsByMethods: List<LabelByMethod>?,
    @SerializedName("NO_PAYMENT_INFO")
    val noPaymentInfo: String?
) {
    data class Labels(
        @SerializedName("RETRY_PAYMENT")
        val retryPayment: String,
        @SerializedName("MONEY_PAYMENT_ELIGIBLE_AMOUNT")
        val moneyPaymentEligibleAmount: String
    )

    /**
     * Eligible-amount label tied to one payment method code.
     */
    data class LabelByMethod(
        @SerializedName("paymentMethodCode")
        val paymentMethodCode: String,
        @SerializedName("ELIGIBLE_AMOUNT")
        val eligibleAmount: String
    )
}
