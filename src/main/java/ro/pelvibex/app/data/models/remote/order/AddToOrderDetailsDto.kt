/*
 * Holds the address, interval and number strings that describe an order.
 */
package ro.pelvibex.app.data.models.remote.order

data class AddToOrderDetailsDto(
    val address: String,
    val interval: String,
    val number: String,
)
