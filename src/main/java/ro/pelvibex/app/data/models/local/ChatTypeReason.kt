/*
 * Maps an order problem type and reason code to a fixed chat type/reason pair, or to null when no
 * pair fits.
 */
package ro.pelvibex.app.data.models.local

/**
 * Two objects share the type "Delivery" and differ only in their reason.
 */
sealed class ChatTypeReason(
    val type: String,
    val reason: String
) {

    object IncompleteWrong: ChatTypeReason("Order", "Incomplete/wrong order")
    object ReturnProduct: ChatTypeReason("Return", "Return product")
    object DelayedOrder: ChatTypeReason("Delivery", "Delayed order")
    object Undelivered: ChatTypeReason("Delivery", "Undelivered")
    object Other: ChatTypeReason("Other", "Other")

    companion object {

        /**
         * For example, DELIVERY with LATE_DELIVERY gives DelayedOrder. The reason code is only
         * looked at for DELIVERY; for the other types it is ignored.
         */
        fun getChatTypeReason(type: OrderProblemTypeEnum?, reasonCode: OrderReason.Code?) = when (type) {
            OrderProblemTypeEnum.INCOMPLETE -> {
                IncompleteWrong
            }
            OrderProblemTypeEnum.DELIVERY -> {
                when (reasonCode) {
                    OrderReason.Code.NOT_DELIVERED -> {
                        Undelivered
                    }
                    OrderReason.Code.LATE_DELIVERY -> {
                        DelayedOrder
                    }
                    else -> {
                        null
                    }
                }
            }
            OrderProblemTypeEnum.RETURN -> {
                ReturnProduct
            }
            OrderProblemTypeEnum.OTHER -> {
                Other
            }
            else -> {
                null
            }
        }
    }
}
