/*
 * Order problem categories. Gson maps each JSON string through its SerializedName, and
 * getTypeFromString does the same lookup by hand.
 */
package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

enum class OrderProblemTypeEnum(val value: String) {
    @SerializedName("incomplete")
    INCOMPLETE("incomplete"),
    @SerializedName("delivery")
    DELIVERY("delivery"),
    @SerializedName("return")
    RETURN("return"),
    @SerializedName("other")
    OTHER("other");

    companion object {
        /**
         * Linear, case-sensitive scan over the constants, so "Delivery" or any unknown string
         * returns null.
         */
        fun getTypeFromString(string: String): OrderProblemTypeEnum? = values().find {
            it.value == string
        }
    }
}
