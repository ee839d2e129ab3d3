/*
 * Holds a billing address id, which may be null.
 */
package ro.pelvibex.app.data.models.remote

data class AssignBillingRequest(
    val billingAddressId: Long?
)
