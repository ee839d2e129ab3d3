/*
 * Holds a non-null shipping address id, unlike the nullable billing one.
 */
package ro.pelvibex.app.data.models.remote

data class AssignShippingRequest(
    val shippingAddressId: Long
)
