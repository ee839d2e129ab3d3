/*
 * Holds the order token value as a non-null string.
 */
package ro.pelvibex.app.data.models.remote

data class AssignCostumerRequest(
    val orderTokenValue: String
)
