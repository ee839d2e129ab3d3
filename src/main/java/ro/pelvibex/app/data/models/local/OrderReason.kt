/*
 * A reason as a raw code plus name; Code gives typed matching for known codes.
 */
package ro.pelvibex.app.data.models.local

data class OrderReason(
    val code: String,
    val name: String
) {
    enum class Code(val value: String) {
        LATE_DELIVERY("late_delivery"),
        NOT_DELIVERED("not_delivered");

        companion object {
            /**
             * Exact match on value. Any other string, such as an empty one, gives null.
             */
            fun getCodeFromString(string: String): Code? = values().find {
                it.value == string
            }
        }
    }
}
