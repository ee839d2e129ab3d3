/*
 * Describes a payment method with its eligibility, type, instructions, balance, meal-voucher data
 * and a mutable selection flag, with hand-written equality over some of its fields.
 */
package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    val uri: String,
    val code: String,
    val eligible: Boolean,
    val checkoutEnabled: Boolean,
    val name: String,
    val type: Type?,
    var instructions: String?,
    var payment: Balance?,
    val mealVoucher: MealVoucher?
) {

    // Declared outside the constructor, so copy() and toString() leave it out
    var isSelected: Boolean = false

    /**
     * Compares uri, code, instructions, payment, mealVoucher and isSelected but ignores name, type
     * and both eligibility flags, so methods that differ only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is PaymentMethod) false else
            uri == other.uri &&
            code == other.code &&
            instructions == other.instructions &&
            payment == other.payment &&
            mealVoucher == other.mealVoucher &&
            isSelected == other.isSelected
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects give the same hash.
     */
    override fun hashCode(): Int {
        var hash = uri.hashCode()
        hash = 31 * hash + code.hashCode()
        hash = 31 * hash + (instructions?.hashCode() ?: 0)
        hash = 31 * hash + (payment?.hashCode() ?: 0)
        hash = 31 * hash + (mealVoucher?.hashCode() ?: 0)
        hash = 31 * hash + isSelected.hashCode()
        return hash
    }

    /**
     * Gson maps the JSON values money, meal-voucher and points to these constants.
     */
    enum class Type {
        @SerializedName("money")
        MONEY,
        @SerializedName("meal-voucher")
        MEAL_VOUCHER,
        @SerializedName("points")
        FRESH_POINTS
    }
}
