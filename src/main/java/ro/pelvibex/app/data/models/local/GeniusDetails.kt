/*
 * Carries an expiry date string and a nullable billing name.
 */
package ro.pelvibex.app.data.models.local

data class GeniusDetails(
    val expireDate: String,
    val billingName: String?,
)
