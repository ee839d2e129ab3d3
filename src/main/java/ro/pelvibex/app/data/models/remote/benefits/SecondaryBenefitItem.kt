/*
 * Holds a single label and value pair, both non-null strings.
 */
package ro.pelvibex.app.data.models.remote.benefits

data class SecondaryBenefitItem(
    val label: String,
    val value: String
)
