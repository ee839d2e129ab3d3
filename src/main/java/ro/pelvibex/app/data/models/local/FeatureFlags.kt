/*
 * Carries boolean feature switches that Gson fills from a JSON object whose upper-case keys are
 * given by SerializedName.
 */
package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key named in its SerializedName annotation rather than its own
 * Kotlin name. Renaming a property therefore leaves the key it reads unchanged, but renaming a key
 * breaks the mapping.
 */
data class FeatureFlags
constructor(
    @SerializedName("MEAL_VOUCHERS")
    val mealVouchers: Boolean,
    @SerializedName("MEAL_VOUCHERS_SHOW_NEW_LABEL")
    val mealVouchersShowNewLabel: Boolean,
    @SerializedName("ADD_2_ORDER")
    val addToOrder: Boolean,
    @SerializedName("GROUP_PRODUCTS_ANDROID")
    val groupProducts: Boolean,
    @SerializedName("GENIUS_TRIAL")
    val geniusTrial: Boolean,
    @SerializedName("FRESHLIST_SEARCH")
    val freshlistSearch: Boolean,
    @SerializedName("ADD_2_ORDER_SHOW_EMPTY_ELIGIBLE_ORDER_LIST")
    val showEmptyEligibleOrderList: Boolean,
    @SerializedName("RECIPES_V1")
    val isRecipesV1: Boolean,
    @SerializedName("SHOW_CUSTOMER_BENEFITS")
    val showCustomerBenefits: Boolean,
    @SerializedName("LOYALTY_ENABLED")
    val loyaltyEnabled: Boolean,
    @SerializedName("LOYALTY_SHOW_NEW_LABEL")
    val loyaltyShowNewLabel: Boolean,
)
