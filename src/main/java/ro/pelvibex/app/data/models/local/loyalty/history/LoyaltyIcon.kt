/*
 * Holds the icon values for light and dark themes; either may be null.
 */
package ro.pelvibex.app.data.models.local.loyalty.history

data class LoyaltyIcon(
    val light: String?,
    val dark: String?
)
