/*
 * Wraps a single addTo string, which this type allows to be null.
 */
package ro.pelvibex.app.data.models.remote.order

data class AddToOrderRequest(
    val addTo: String?
)
